/*
 * Dagger factory that builds a LogPayloadBuilder by fetching the session manager, device info,
 * network status and session id from their providers and handing them to
 * LoggingModule.provideLogPayloadBuilder. get() fetches from each provider on every call, so every
 * call builds a new builder, and whether the inputs repeat depends on how those providers are
 * scoped. The network status is supplied as ConnectivityNetworkStatus and accepted by
 * LogPayloadBuilder as NetworkStatus.
 */
package app.logging;

import app.connectivity.ConnectivityNetworkStatus;
import app.order.session.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.info.DeviceInfoProvider;
import javax.inject.Provider;

/**
 * Values are passed by position. By type they are SessionManager, DeviceInfoProvider,
 * ConnectivityNetworkStatus and the session id string.
 */
public final class LogPayloadBuilderFactory implements Factory<LogPayloadBuilder> {
    private final LoggingModule module;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

    private final Provider<ConnectivityNetworkStatus> networkStatusProvider;

    private final Provider<String> sessionIdProvider;

    public LogPayloadBuilderFactory(LoggingModule module,
                                    Provider<SessionManager> sessionManagerProvider,
                                    Provider<DeviceInfoProvider> deviceInfoProviderProvider,
                                    Provider<ConnectivityNetworkStatus> networkStatusProvider,
                                    Provider<String> sessionIdProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
        this.deviceInfoProviderProvider = deviceInfoProviderProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public LogPayloadBuilder get() {
        // Provider order here must match the module method's parameter order; sessionIdProvider
        // supplies the string stored as lifecycle_id.
        return provideLogPayloadBuilder(module, sessionManagerProvider.get(), deviceInfoProviderProvider.get(), networkStatusProvider.get(), sessionIdProvider.get());
    }

    /**
     * Static entry point that only stores the providers; none of them is called until get().
     */
    public static LogPayloadBuilderFactory create(LoggingModule module,
                                                  Provider<SessionManager> sessionManagerProvider,
                                                  Provider<DeviceInfoProvider> deviceInfoProviderProvider,
                                                  Provider<ConnectivityNetworkStatus> networkStatusProvider,
                                                  Provider<String> sessionIdProvider) {
        return new LogPayloadBuilderFactory(module, sessionManagerProvider, deviceInfoProviderProvider, networkStatusProvider, sessionIdProvider);
    }

    public static LogPayloadBuilder provideLogPayloadBuilder(LoggingModule instance, SessionManager sessionManager, DeviceInfoProvider deviceInfoProvider, ConnectivityNetworkStatus networkStatus, String sessionId) {
        // A null from the module method makes checkNotNull throw a NullPointerException with this
        // message instead of returning null.
        return Preconditions.checkNotNull(instance.provideLogPayloadBuilder(sessionManager, deviceInfoProvider, networkStatus, sessionId),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
