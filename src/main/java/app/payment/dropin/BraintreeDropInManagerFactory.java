package app.payment.dropin;

import dagger.internal.Factory;
import javax.inject.Provider;

import session.SessionManager;
import app.logging.RemoteLogger;

/**
 * Dagger factory. Each get() pulls both dependencies from their providers and builds a new
 * BraintreeDropInManager.
 */
public final class BraintreeDropInManagerFactory implements Factory<BraintreeDropInManager> {
  /**
   * Supplies the SessionManager, and analyticsProvider supplies the RemoteLogger. Keep the
   * constructor argument order as it is.
   */
  private final Provider<SessionManager> configurationProvider;

  private final Provider<RemoteLogger> analyticsProvider;

  public BraintreeDropInManagerFactory(Provider<SessionManager> configurationProvider,
      Provider<RemoteLogger> analyticsProvider) {
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static BraintreeDropInManagerFactory create(
      Provider<SessionManager> configurationProvider,
      Provider<RemoteLogger> analyticsProvider) {
    return new BraintreeDropInManagerFactory(configurationProvider, analyticsProvider);
  }

  @Override
  public BraintreeDropInManager get() {
    return new BraintreeDropInManager(configurationProvider.get(), analyticsProvider.get());
  }
}
