package app.order.session;

import app.cache.ResponseCache;
import app.cart.dao.AccountDao;
import app.cart.dao.CouponDao;
import app.cart.dao.Flushable;
import app.cart.dao.SubsidyDao;
import app.config.remote.RemoteConfig;
import app.environment.EnvironmentOverrides;
import app.sharedpreferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new SessionManager, and all eight providers are resolved at
 * that moment, not when the factory is created.
 */
public final class SessionManagerFactory implements Factory<SessionManager> {
  private final Provider<SharedPreferencesManager> api;

  private final Provider<ResponseCache> storage;

  private final Provider<Flushable> tracker;

  private final Provider<SubsidyDao> config;

  private final Provider<CouponDao> network;

  private final Provider<EnvironmentOverrides> orderDetails;

  private final Provider<AccountDao> orderStore;

  private final Provider<RemoteConfig> nameProvider;

  public SessionManagerFactory(Provider<SharedPreferencesManager> api,
      Provider<ResponseCache> storage, Provider<Flushable> tracker,
      Provider<SubsidyDao> config, Provider<CouponDao> network,
      Provider<EnvironmentOverrides> orderDetails, Provider<AccountDao> orderStore,
      Provider<RemoteConfig> nameProvider) {
    this.api = api;
    this.storage = storage;
    this.tracker = tracker;
    this.config = config;
    this.network = network;
    this.orderDetails = orderDetails;
    this.orderStore = orderStore;
    this.nameProvider = nameProvider;
  }

  public static SessionManagerFactory create(Provider<SharedPreferencesManager> api,
      Provider<ResponseCache> storage, Provider<Flushable> tracker,
      Provider<SubsidyDao> config, Provider<CouponDao> network,
      Provider<EnvironmentOverrides> orderDetails, Provider<AccountDao> orderStore,
      Provider<RemoteConfig> nameProvider) {
    // The static create only wraps the providers; nothing is resolved until get().
    return new SessionManagerFactory(api, storage, tracker, config, network, orderDetails, orderStore, nameProvider);
  }

  @Override
  public SessionManager get() {
    // Argument order must match the SessionManager constructor. Several dependencies share no type
    // relation, but swapping two of the same type would compile silently.
    return new SessionManager(api.get(), storage.get(), tracker.get(), config.get(), network.get(), orderDetails.get(), orderStore.get(), nameProvider.get());
  }
}
