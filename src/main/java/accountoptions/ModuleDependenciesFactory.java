/*
 * Builds an AccountOptionsPresenter from sixteen injected providers. The constructor and the
 * static create only store the providers, and nothing is fetched until get. Then each provider is
 * asked once, left to right, and the results are passed by position to the presenter's
 * constructor. No instance is kept, so each get yields a new presenter holding whatever each
 * provider returns at that moment.
 */
package accountoptions;

import android.content.res.Resources;

import app.account.menu.AccountMenuSource;
import app.api.service.AuthApiClient;
import app.coupons.CouponsView;
import app.logging.RemoteLogger;
import app.payment2.PaymentContract;
import app.session.usecase.CheckForReloginUseCase;
import app.sharedpreferences.SharedPreferencesManager;

import dagger.internal.Factory;

import device.info.DeviceInfoProvider;

import error.ErrorMessageResolver;

import javax.inject.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import schedule2.ScheduleManager;

import session.SessionManager;

import tracking2.AnalyticsTracker;

public final class ModuleDependenciesFactory implements Factory<AccountOptionsPresenter> {
  /**
   * Field names do not match the types they supply: this one yields the AccountOptionsView,
   * userProvider the CouponsView, analyticsProvider the AccountMenuSource and so on, so go by the
   * type when wiring or reordering.
   */
  private final Provider<AccountOptionsView> configProvider;

  private final Provider<CouponsView> userProvider;

  private final Provider<AccountMenuSource> analyticsProvider;

  private final Provider<AuthApiClient> sessionProvider;

  private final Provider<ScheduleManager> storageProvider;

  private final Provider<PaymentContract> networkProvider;

  /**
   * The simple name SessionManager here is the imported session.SessionManager. The next field
   * uses the fully qualified app.order.session.SessionManager, so the two are distinct types and
   * are not interchangeable.
   */
  private final Provider<SessionManager> phoneProvider;

  private final Provider<app.order.session.SessionManager> cartProvider;

  private final Provider<ErrorMessageResolver> orderProvider;

  private final Provider<AnalyticsTracker> paymentProvider;

  private final Provider<DeviceInfoProvider> menuProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Yields the CompositeDisposable handed to the presenter; despite the name, its type is
   * CompositeDisposable.
   */
  private final Provider<CompositeDisposable> contextProvider;

  private final Provider<RemoteLogger> featureProvider;

  private final Provider<CheckForReloginUseCase> tokenProvider;

  private final Provider<SharedPreferencesManager> trackingProvider;

  public ModuleDependenciesFactory(Provider<AccountOptionsView> configProvider,
      Provider<CouponsView> userProvider, Provider<AccountMenuSource> analyticsProvider,
      Provider<AuthApiClient> sessionProvider, Provider<ScheduleManager> storageProvider,
      Provider<PaymentContract> networkProvider, Provider<SessionManager> phoneProvider,
      Provider<app.order.session.SessionManager> cartProvider,
      Provider<ErrorMessageResolver> orderProvider,
      Provider<AnalyticsTracker> paymentProvider, Provider<DeviceInfoProvider> menuProvider,
      Provider<Resources> resourcesProvider,
      Provider<CompositeDisposable> contextProvider, Provider<RemoteLogger> featureProvider,
      Provider<CheckForReloginUseCase> tokenProvider,
      Provider<SharedPreferencesManager> trackingProvider) {
    // Stores providers only, so no dependency is created while the factory is built, and any
    // failure to create one is deferred to get.
    this.configProvider = configProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.phoneProvider = phoneProvider;
    this.cartProvider = cartProvider;
    this.orderProvider = orderProvider;
    this.paymentProvider = paymentProvider;
    this.menuProvider = menuProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.featureProvider = featureProvider;
    this.tokenProvider = tokenProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Gives the same result as calling the constructor with these sixteen providers in this order.
   */
  public static ModuleDependenciesFactory create(Provider<AccountOptionsView> configProvider,
      Provider<CouponsView> userProvider, Provider<AccountMenuSource> analyticsProvider,
      Provider<AuthApiClient> sessionProvider, Provider<ScheduleManager> storageProvider,
      Provider<PaymentContract> networkProvider, Provider<SessionManager> phoneProvider,
      Provider<app.order.session.SessionManager> cartProvider,
      Provider<ErrorMessageResolver> orderProvider,
      Provider<AnalyticsTracker> paymentProvider, Provider<DeviceInfoProvider> menuProvider,
      Provider<Resources> resourcesProvider,
      Provider<CompositeDisposable> contextProvider, Provider<RemoteLogger> featureProvider,
      Provider<CheckForReloginUseCase> tokenProvider,
      Provider<SharedPreferencesManager> trackingProvider) {
    return new ModuleDependenciesFactory(configProvider, userProvider, analyticsProvider, sessionProvider, storageProvider, networkProvider, phoneProvider, cartProvider, orderProvider, paymentProvider, menuProvider, resourcesProvider, contextProvider, featureProvider, tokenProvider, trackingProvider);
  }

  @Override
  public AccountOptionsPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order and
    // one that throws leaves the later ones uncalled. The order must follow the presenter
    // constructor's parameter list.
    return new AccountOptionsPresenter(configProvider.get(), userProvider.get(), analyticsProvider.get(), sessionProvider.get(), storageProvider.get(), networkProvider.get(), phoneProvider.get(), cartProvider.get(), orderProvider.get(), paymentProvider.get(), menuProvider.get(), resourcesProvider.get(), contextProvider.get(), featureProvider.get(), tokenProvider.get(), trackingProvider.get());
  }
}
