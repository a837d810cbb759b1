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
 * Builds a new RewardsPresenter2 on every get() from thirteen providers. Fields are tied to
 * constructor slots by position, not by name: config carries RewardsView, api carries
 * DiscountsPagerPresenter, and analytics carries b_2.
 */
public final class ServiceBundleFactory implements Factory<RewardsPresenterImpl> {
  private final Provider<RewardsView> config;

  private final Provider<DiscountsPagerPresenter> api;

  private final Provider<Resources> resources;

  /**
   * This RewardsPresenter is the app.rewards2 type. Its single-type import takes precedence over
   * the same-named class in this package.
   */
  private final Provider<RewardsPresenter> network;

  private final Provider<SessionManager> storage;

  private final Provider<PhoneVerifier> tracker;

  private final Provider<AnalyticsTracker> preferences;

  private final Provider<ErrorMessageResolver> cart;

  private final Provider<RewardsLevelMapper> location;

  private final Provider<ShortcutActions> clock;

  private final Provider<SharedPreferencesManager> session;

  private final Provider<CompositeDisposable> analytics;

  private final Provider<RemoteLogger> featureFlags;

  public ServiceBundleFactory(Provider<RewardsView> config,
      Provider<DiscountsPagerPresenter> api, Provider<Resources> resources,
      Provider<RewardsPresenter> network, Provider<SessionManager> storage,
      Provider<PhoneVerifier> tracker, Provider<AnalyticsTracker> preferences,
      Provider<ErrorMessageResolver> cart, Provider<RewardsLevelMapper> location,
      Provider<ShortcutActions> clock, Provider<SharedPreferencesManager> session,
      Provider<CompositeDisposable> analytics, Provider<RemoteLogger> featureFlags) {
    this.config = config;
    this.api = api;
    this.resources = resources;
    this.network = network;
    this.storage = storage;
    this.tracker = tracker;
    this.preferences = preferences;
    this.cart = cart;
    this.location = location;
    this.clock = clock;
    this.session = session;
    this.analytics = analytics;
    this.featureFlags = featureFlags;
  }

  @Override
  public RewardsPresenterImpl get() {
    // Providers are resolved left to right in constructor order, all before the constructor runs.
    // The order must match RewardsPresenter2's parameters exactly.
    return new RewardsPresenterImpl(config.get(), api.get(), resources.get(), network.get(), storage.get(), tracker.get(), preferences.get(), cart.get(), location.get(), clock.get(), session.get(), analytics.get(), featureFlags.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same thirteen providers in the same order.
   */
  public static ServiceBundleFactory create(Provider<RewardsView> config,
      Provider<DiscountsPagerPresenter> api, Provider<Resources> resources,
      Provider<RewardsPresenter> network, Provider<SessionManager> storage,
      Provider<PhoneVerifier> tracker, Provider<AnalyticsTracker> preferences,
      Provider<ErrorMessageResolver> cart, Provider<RewardsLevelMapper> location,
      Provider<ShortcutActions> clock, Provider<SharedPreferencesManager> session,
      Provider<CompositeDisposable> analytics, Provider<RemoteLogger> featureFlags) {
    return new ServiceBundleFactory(config, api, resources, network, storage, tracker, preferences, cart, location, clock, session, analytics, featureFlags);
  }
}
