/*
 * Dagger factory that constructs RewardsPresenterImpl directly, with no module method in between.
 * The constructor and create only store providers; get() resolves all of them in one expression
 * and hands them to the presenter constructor. Whether a presenter receives shared or fresh
 * dependencies therefore depends on how each binding is scoped, not on this class. No null check
 * applies, since the result comes from new.
 */
package app.rewards.presenter;

import android.content.res.Resources;

import app.di.discounts.DiscountsPagerPresenter;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import phoneverify.PhoneVerifier;
import rewards2.RewardsLevelMapper;
import app.rewards2.RewardsPresenter;
import app.shortcuts.ShortcutActions;
import app.sharedpreferences.SharedPreferencesManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import dagger.internal.Factory;

import error.ErrorMessageResolver;

import javax.inject.Provider;

import tracking2.AnalyticsTracker;

/**
 * Builds a new RewardsPresenterImpl on every get() from thirteen providers.
 */
public final class RewardsPresenterImplFactory implements Factory<RewardsPresenterImpl> {
  /**
   * The view is resolved on each get(), so each presenter gets whatever RewardsView the binding
   * yields at that moment.
   */
  private final Provider<RewardsView> viewProvider;

  private final Provider<DiscountsPagerPresenter> parentPresenterProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * This RewardsPresenter is the app.rewards2 type. Its single-type import takes precedence over
   * the same-named class in this package.
   */
  private final Provider<RewardsPresenter> rewardsDataManagerProvider;

  /**
   * Supplies the SessionManager, fifth in constructor order. The field name and the type differ;
   * Dagger matches on the type.
   */
  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<PhoneVerifier> verificationManagerProvider;

  private final Provider<AnalyticsTracker> trackingManagerProvider;

  /**
   * ErrorMessageResolver comes from the package error, not errors, where the network factories'
   * ErrorParser lives.
   */
  private final Provider<ErrorMessageResolver> errorMessageManagerProvider;

  /**
   * RewardsLevelMapper is imported from the package rewards2, not app.rewards2, where
   * RewardsPresenter comes from.
   */
  private final Provider<RewardsLevelMapper> rewardsMapperProvider;

  private final Provider<ShortcutActions> appShortcutManagerProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  /**
   * Whether each presenter owns its own CompositeDisposable depends on this provider's binding;
   * get() reads it once per presenter.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<RemoteLogger> pelteriaLoggerProvider;

  /**
   * Stores the providers in the order get() reads them and calls none of them, so errors in
   * creating a dependency surface only in get().
   */
  public RewardsPresenterImplFactory(Provider<RewardsView> viewProvider,
      Provider<DiscountsPagerPresenter> parentPresenterProvider, Provider<Resources> resourcesProvider,
      Provider<RewardsPresenter> rewardsDataManagerProvider, Provider<SessionManager> accountManagerProvider,
      Provider<PhoneVerifier> verificationManagerProvider, Provider<AnalyticsTracker> trackingManagerProvider,
      Provider<ErrorMessageResolver> errorMessageManagerProvider, Provider<RewardsLevelMapper> rewardsMapperProvider,
      Provider<ShortcutActions> appShortcutManagerProvider, Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<RemoteLogger> pelteriaLoggerProvider) {
    this.viewProvider = viewProvider;
    this.parentPresenterProvider = parentPresenterProvider;
    this.resourcesProvider = resourcesProvider;
    this.rewardsDataManagerProvider = rewardsDataManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.verificationManagerProvider = verificationManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.errorMessageManagerProvider = errorMessageManagerProvider;
    this.rewardsMapperProvider = rewardsMapperProvider;
    this.appShortcutManagerProvider = appShortcutManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.disposablesProvider = disposablesProvider;
    this.pelteriaLoggerProvider = pelteriaLoggerProvider;
  }

  @Override
  public RewardsPresenterImpl get() {
    // Providers are resolved left to right in constructor order, all before the constructor runs.
    // The order must match RewardsPresenterImpl's parameters exactly.
    return new RewardsPresenterImpl(viewProvider.get(), parentPresenterProvider.get(), resourcesProvider.get(), rewardsDataManagerProvider.get(), accountManagerProvider.get(), verificationManagerProvider.get(), trackingManagerProvider.get(), errorMessageManagerProvider.get(), rewardsMapperProvider.get(), appShortcutManagerProvider.get(), preferencesManagerProvider.get(), disposablesProvider.get(), pelteriaLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same thirteen providers in the same order.
   */
  public static RewardsPresenterImplFactory create(Provider<RewardsView> viewProvider,
      Provider<DiscountsPagerPresenter> parentPresenterProvider, Provider<Resources> resourcesProvider,
      Provider<RewardsPresenter> rewardsDataManagerProvider, Provider<SessionManager> accountManagerProvider,
      Provider<PhoneVerifier> verificationManagerProvider, Provider<AnalyticsTracker> trackingManagerProvider,
      Provider<ErrorMessageResolver> errorMessageManagerProvider, Provider<RewardsLevelMapper> rewardsMapperProvider,
      Provider<ShortcutActions> appShortcutManagerProvider, Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<RemoteLogger> pelteriaLoggerProvider) {
    // Forwards the arguments unchanged. All thirteen providers have distinct element types, so a
    // swapped pair here or in get() fails to compile rather than misrouting a dependency.
    return new RewardsPresenterImplFactory(viewProvider, parentPresenterProvider, resourcesProvider, rewardsDataManagerProvider, accountManagerProvider, verificationManagerProvider, trackingManagerProvider, errorMessageManagerProvider, rewardsMapperProvider, appShortcutManagerProvider, preferencesManagerProvider, disposablesProvider, pelteriaLoggerProvider);
  }
}
