/*
 * Dagger factory for AppUpgrader that holds one Provider per constructor argument. Nothing is
 * resolved when the factory is built. Each get() reads all seven providers and builds a fresh
 * AppUpgrader.
 */
package startup;

import android.content.Context;

import dagger.internal.Factory;

import app.cart.dao.AccountDao;

import javax.inject.Provider;

import app.logging.RemoteLogger;

import app.order.session.SessionManager;

import app.sharedpreferences.SharedPreferencesManager;

import app.shortcuts.ShortcutActions;

import tracking2.AnalyticsTracker;

public final class AppUpgraderFactory implements Factory<AppUpgrader> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionProvider;

  /**
   * Supplies the SharedPreferencesManager that the upgrader uses as accountStore for version codes
   * and migrated data.
   */
  private final Provider<SharedPreferencesManager> accountStoreProvider;

  /**
   * Supplies the ShortcutActions that the upgrader stores as cacheCleaner.
   */
  private final Provider<ShortcutActions> cacheCleanerProvider;

  private final Provider<AccountDao> accountRepositoryProvider;

  private final Provider<RemoteLogger> analyticsProvider;

  /**
   * Supplies the AnalyticsTracker that the upgrader stores as logger, while analyticsProvider
   * supplies the RemoteLogger.
   */
  private final Provider<AnalyticsTracker> loggerProvider;

  public AppUpgraderFactory(Provider<Context> contextProvider, Provider<SessionManager> sessionProvider, Provider<SharedPreferencesManager> accountStoreProvider, Provider<ShortcutActions> cacheCleanerProvider, Provider<AccountDao> accountRepositoryProvider, Provider<RemoteLogger> analyticsProvider, Provider<AnalyticsTracker> loggerProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static AppUpgraderFactory create(Provider<Context> contextProvider, Provider<SessionManager> sessionProvider, Provider<SharedPreferencesManager> accountStoreProvider, Provider<ShortcutActions> cacheCleanerProvider, Provider<AccountDao> accountRepositoryProvider, Provider<RemoteLogger> analyticsProvider, Provider<AnalyticsTracker> loggerProvider) {
    return new AppUpgraderFactory(contextProvider, sessionProvider, accountStoreProvider, cacheCleanerProvider, accountRepositoryProvider, analyticsProvider, loggerProvider);
  }

  @Override
  public AppUpgrader get() {
    // Providers are read in the upgrader constructor's parameter order, with analytics before
    // logger.
    return new AppUpgrader(contextProvider.get(), sessionProvider.get(), accountStoreProvider.get(), cacheCleanerProvider.get(), accountRepositoryProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }
}
