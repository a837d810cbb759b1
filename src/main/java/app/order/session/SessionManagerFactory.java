/*
 * Dagger factory that builds a SessionManager from eight providers: preferences, cache, Flushable,
 * the subsidy and coupon DAOs, environment overrides, the account DAO and remote config. It stores
 * only the providers; get() resolves each one in constructor order and calls the constructor.
 */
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

public final class SessionManagerFactory implements Factory<SessionManager> {
  /**
   * Resolved only in get(), not when the factory is built.
   */
  private final Provider<SharedPreferencesManager> preferences;

  private final Provider<ResponseCache> responseCache;

  private final Provider<Flushable> flushable;

  private final Provider<SubsidyDao> subsidyDao;

  private final Provider<CouponDao> couponDao;

  private final Provider<EnvironmentOverrides> environmentOverrides;

  private final Provider<AccountDao> accountDao;

  private final Provider<RemoteConfig> remoteConfig;

  public SessionManagerFactory(Provider<SharedPreferencesManager> preferences,
      Provider<ResponseCache> responseCache, Provider<Flushable> flushable,
      Provider<SubsidyDao> subsidyDao, Provider<CouponDao> couponDao,
      Provider<EnvironmentOverrides> environmentOverrides, Provider<AccountDao> accountDao,
      Provider<RemoteConfig> remoteConfig) {
    this.preferences = preferences;
    this.responseCache = responseCache;
    this.flushable = flushable;
    this.subsidyDao = subsidyDao;
    this.couponDao = couponDao;
    this.environmentOverrides = environmentOverrides;
    this.accountDao = accountDao;
    this.remoteConfig = remoteConfig;
  }

  /**
   * Static entry point for generated code; it forwards the eight providers unchanged and in the
   * same order.
   */
  public static SessionManagerFactory create(Provider<SharedPreferencesManager> preferences,
      Provider<ResponseCache> responseCache, Provider<Flushable> flushable,
      Provider<SubsidyDao> subsidyDao, Provider<CouponDao> couponDao,
      Provider<EnvironmentOverrides> environmentOverrides, Provider<AccountDao> accountDao,
      Provider<RemoteConfig> remoteConfig) {
    return new SessionManagerFactory(preferences, responseCache, flushable, subsidyDao, couponDao, environmentOverrides, accountDao, remoteConfig);
  }

  @Override
  public SessionManager get() {
    // Every call builds a new SessionManager, so the constructor's account read and endpoint
    // preference writes repeat each time, and listeners registered on one instance are not seen by
    // another.
    return new SessionManager(preferences.get(), responseCache.get(), flushable.get(), subsidyDao.get(), couponDao.get(), environmentOverrides.get(), accountDao.get(), remoteConfig.get());
  }
}
