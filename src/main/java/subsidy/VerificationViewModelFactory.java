/*
 * Dagger factory that builds a SubsidyPresenterImpl from eleven providers. Each get() asks every
 * provider once and passes the results by position, so the order in get must match
 * SubsidyPresenterImpl's constructor parameters exactly. The presenter built here is what
 * VerificationModuleProvidesFactory hands to SubsidyModule.providePresenter.
 */
package subsidy;

import android.content.res.Resources;
import app.analytics2.EcommerceAnalytics;
import app.di.discounts.DiscountsPagerPresenter;
import app.logging.RemoteLogger;
import app.sharedpreferences.SharedPreferencesManager;
import app.shortcuts.ShortcutActions;
import app.subsidy.SubsidyPresenter;
import app.user.UserRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import dagger.internal.Factory;
import phoneverify.PhoneVerifier;
import javax.inject.Provider;

public final class VerificationViewModelFactory implements Factory<SubsidyPresenterImpl> {
  private final Provider<SubsidyView> viewProvider;

  private final Provider<DiscountsPagerPresenter> discountsPresenterProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The single-type import of app.subsidy.SubsidyPresenter shadows the same-named type of package
   * subsidy within this file. So this provider supplies the app.subsidy type, not the one
   * VerificationModuleProvidesFactory produces.
   */
  private final Provider<SubsidyPresenter> subsidyPresenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Typed as the interface, so whatever binding supplies PhoneVerifier decides which
   * implementation the presenter gets.
   */
  private final Provider<PhoneVerifier> phoneVerifierProvider;

  private final Provider<ShortcutActions> shortcutActionsProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Whether this CompositeDisposable is the same one injected into SubsidyFragment depends on the
   * provider's scope.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<EcommerceAnalytics> analyticsProvider;

  public VerificationViewModelFactory(Provider<SubsidyView> viewProvider,
      Provider<DiscountsPagerPresenter> discountsPresenterProvider,
      Provider<Resources> resourcesProvider, Provider<SubsidyPresenter> subsidyPresenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PhoneVerifier> phoneVerifierProvider,
      Provider<ShortcutActions> shortcutActionsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<RemoteLogger> loggerProvider,
      Provider<EcommerceAnalytics> analyticsProvider) {
    this.viewProvider = viewProvider;
    this.discountsPresenterProvider = discountsPresenterProvider;
    this.resourcesProvider = resourcesProvider;
    this.subsidyPresenterProvider = subsidyPresenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.phoneVerifierProvider = phoneVerifierProvider;
    this.shortcutActionsProvider = shortcutActionsProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.disposablesProvider = disposablesProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SubsidyPresenterImpl get() {
    // A new presenter per call; the dependencies are fetched now, not when the factory is built.
    return new SubsidyPresenterImpl(viewProvider.get(), discountsPresenterProvider.get(), resourcesProvider.get(), subsidyPresenterProvider.get(), userRepositoryProvider.get(), phoneVerifierProvider.get(), shortcutActionsProvider.get(), sharedPreferencesManagerProvider.get(), disposablesProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }

  public static VerificationViewModelFactory create(Provider<SubsidyView> viewProvider,
      Provider<DiscountsPagerPresenter> discountsPresenterProvider,
      Provider<Resources> resourcesProvider, Provider<SubsidyPresenter> subsidyPresenterProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PhoneVerifier> phoneVerifierProvider,
      Provider<ShortcutActions> shortcutActionsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<RemoteLogger> loggerProvider,
      Provider<EcommerceAnalytics> analyticsProvider) {
    // Stores the providers only; none is asked for a value until get().
    return new VerificationViewModelFactory(viewProvider, discountsPresenterProvider, resourcesProvider, subsidyPresenterProvider, userRepositoryProvider, phoneVerifierProvider, shortcutActionsProvider, sharedPreferencesManagerProvider, disposablesProvider, loggerProvider, analyticsProvider);
  }
}
