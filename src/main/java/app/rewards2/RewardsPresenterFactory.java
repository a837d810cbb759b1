/*
 * Dagger Factory for RewardsPresenter that keeps one Provider per constructor dependency and asks
 * each one for a value every time get() runs, so each call builds a new presenter. Each presenter
 * registers itself with the poller it is given, so if the poller provider returns a shared
 * instance, every get() adds one more listener to that poller.
 */
package app.rewards2;

import app.analytics2.EcommerceAnalytics;
import app.api.service.RewardsApiClient;
import app.cache.ResponseCache;
import app.logging.RemoteLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RewardsPresenterFactory implements Factory<RewardsPresenter> {
  private final Provider<RewardsApiClient> rewardsApiProvider;

  private final Provider<RedemptionPoller> redemptionPollerProvider;

  private final Provider<ResponseCache> cacheProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<EcommerceAnalytics> ecommerceAnalyticsProvider;

  public RewardsPresenterFactory(Provider<RewardsApiClient> rewardsApiProvider,
      Provider<RedemptionPoller> redemptionPollerProvider,
      Provider<ResponseCache> cacheProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider) {
    this.rewardsApiProvider = rewardsApiProvider;
    this.redemptionPollerProvider = redemptionPollerProvider;
    this.cacheProvider = cacheProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.ecommerceAnalyticsProvider = ecommerceAnalyticsProvider;
  }

  @Override
  public RewardsPresenter get() {
    // Arguments must follow the constructor order: api, poller, cache, logger, ecommerce analytics.
    return new RewardsPresenter(rewardsApiProvider.get(), redemptionPollerProvider.get(), cacheProvider.get(), remoteLoggerProvider.get(), ecommerceAnalyticsProvider.get());
  }

  public static RewardsPresenterFactory create(Provider<RewardsApiClient> rewardsApiProvider,
      Provider<RedemptionPoller> redemptionPollerProvider,
      Provider<ResponseCache> cacheProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider) {
    // Static shortcut for the constructor, taking the providers in the same order.
    return new RewardsPresenterFactory(rewardsApiProvider, redemptionPollerProvider, cacheProvider, remoteLoggerProvider, ecommerceAnalyticsProvider);
  }
}
