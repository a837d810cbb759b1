/*
 * Dagger factory that creates a new WelteVexPresenter on every get(), drawing one value from each
 * of eight providers. The type parameter of each provider gives what it supplies. For example,
 * apiProvider yields the WelteVexActionView and viewProvider yields the SharedPreferencesManager.
 */
package weltevex;

import android.content.res.Resources;

import app.api.service.ReferralService;
import app.mapping.locations.LocationMapper;
import app.money.CurrencyFormatter;
import app.sharedpreferences.SharedPreferencesManager;
import error.ErrorMessageResolver;
import tracking2.AnalyticsTracker;

import com.qualafen.pelteria.ui.referrals_landing.WelteVexPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class WelteVexPresenterFactory implements Factory<WelteVexPresenter> {
  private final Provider<WelteVexActionView> apiProvider;

  private final Provider<ReferralService> authProvider;

  private final Provider<CurrencyFormatter> storeProvider;

  private final Provider<AnalyticsTracker> preferencesProvider;

  /**
   * Supplies the ErrorMessageResolver, the fifth constructor argument.
   */
  private final Provider<ErrorMessageResolver> resourcesProvider;

  /**
   * Supplies the Resources, the sixth constructor argument.
   */
  private final Provider<Resources> imageLoaderProvider;

  private final Provider<LocationMapper> trackerProvider;

  private final Provider<SharedPreferencesManager> viewProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public WelteVexPresenterFactory(Provider<WelteVexActionView> apiProvider, Provider<ReferralService> authProvider, Provider<CurrencyFormatter> storeProvider, Provider<AnalyticsTracker> preferencesProvider, Provider<ErrorMessageResolver> resourcesProvider, Provider<Resources> imageLoaderProvider, Provider<LocationMapper> trackerProvider, Provider<SharedPreferencesManager> viewProvider) {
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.storeProvider = storeProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.trackerProvider = trackerProvider;
    this.viewProvider = viewProvider;
  }

  public static WelteVexPresenterFactory create(Provider<WelteVexActionView> apiProvider, Provider<ReferralService> authProvider, Provider<CurrencyFormatter> storeProvider, Provider<AnalyticsTracker> preferencesProvider, Provider<ErrorMessageResolver> resourcesProvider, Provider<Resources> imageLoaderProvider, Provider<LocationMapper> trackerProvider, Provider<SharedPreferencesManager> viewProvider) {
    return new WelteVexPresenterFactory(apiProvider, authProvider, storeProvider, preferencesProvider, resourcesProvider, imageLoaderProvider, trackerProvider, viewProvider);
  }

  @Override
  public WelteVexPresenter get() {
    // The eight values are passed by position, WelteVexActionView first and
    // SharedPreferencesManager last, so this order must match WelteVexPresenter's constructor.
    return new WelteVexPresenter(apiProvider.get(), authProvider.get(), storeProvider.get(), preferencesProvider.get(), resourcesProvider.get(), imageLoaderProvider.get(), trackerProvider.get(), viewProvider.get());
  }
}
