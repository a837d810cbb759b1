/*
 * Assembles an AnalyticsTracker from the full set of AnalyticsListener instances, a RemoteLogger,
 * device information and the session manager, passing them to AppModule.provideAnalyticsTracker.
 * get() resolves all four providers on each call and delegates to the static provide method, so
 * every call reaches the module again; create() is the static entry for building the factory.
 */
package app.di;

import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.info.DeviceInfoProvider;
import java.util.Set;
import javax.inject.Provider;
import tracking2.AnalyticsListener;
import tracking2.AnalyticsTracker;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  /**
   * Provides the whole listener set, so the tracker receives every listener at once; an empty set
   * is passed through as is.
   */
  private final Provider<Set<AnalyticsListener>> setProvider;

  private final Provider<RemoteLogger> provider;

  private final Provider<DeviceInfoProvider> deviceInfo;

  private final Provider<SessionManager> sessionManager;

  public AnalyticsTrackerFactory(AppModule module, Provider<Set<AnalyticsListener>> setProvider,
      Provider<RemoteLogger> provider, Provider<DeviceInfoProvider> deviceInfo,
      Provider<SessionManager> sessionManager) {
    this.module = module;
    this.setProvider = setProvider;
    this.provider = provider;
    this.deviceInfo = deviceInfo;
    this.sessionManager = sessionManager;
  }

  @Override
  public AnalyticsTracker get() {
    // Providers are resolved left to right before the module runs.
    return provide(module, setProvider.get(), provider.get(), deviceInfo.get(), sessionManager.get());
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      Provider<Set<AnalyticsListener>> setProvider, Provider<RemoteLogger> provider,
      Provider<DeviceInfoProvider> deviceInfo, Provider<SessionManager> sessionManager) {
    return new AnalyticsTrackerFactory(module, setProvider, provider, deviceInfo, sessionManager);
  }

  public static AnalyticsTracker provide(AppModule module,
      Set<AnalyticsListener> eventListenerSet, RemoteLogger remoteLogger,
      DeviceInfoProvider deviceInfoProvider, SessionManager sessionManager) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAnalyticsTracker(eventListenerSet, remoteLogger, deviceInfoProvider, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
