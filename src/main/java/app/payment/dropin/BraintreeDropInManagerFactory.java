/*
 * Supplies a BraintreeDropInManager built from a SessionManager and a RemoteLogger. Both are
 * pulled from their providers each time get() is called.
 */
package app.payment.dropin;

import dagger.internal.Factory;
import javax.inject.Provider;

import session.SessionManager;
import app.logging.RemoteLogger;

public final class BraintreeDropInManagerFactory implements Factory<BraintreeDropInManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * Only stores the providers; resolving them waits until get().
   */
  public BraintreeDropInManagerFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static BraintreeDropInManagerFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new BraintreeDropInManagerFactory(sessionManagerProvider, remoteLoggerProvider);
  }

  @Override
  public BraintreeDropInManager get() {
    // Creates a new manager per call. Whether the session and logger are shared depends on the
    // providers.
    return new BraintreeDropInManager(sessionManagerProvider.get(), remoteLoggerProvider.get());
  }
}
