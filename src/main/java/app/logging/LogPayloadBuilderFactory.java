package app.logging;

import app.connectivity.ConnectivityNetworkStatus;
import app.order.session.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.info.DeviceInfoProvider;
import javax.inject.Provider;

/**
 * Values are passed by position. By type they are SessionManager, DeviceInfoProvider,
 * ConnectivityNetworkStatus and the session id string, whatever the field names say.
 */
public final class LogPayloadBuilderFactory implements Factory<LogPayloadBuilder> {
    private final LoggingModule module;

    private final Provider<SessionManager> deviceInfoProvider;

    private final Provider<DeviceInfoProvider> appInfoProvider;

    private final Provider<ConnectivityNetworkStatus> sessionProvider;

    private final Provider<String> sessionIdProvider;

    public LogPayloadBuilderFactory(LoggingModule module,
                                    Provider<SessionManager> deviceInfoProvider,
                                    Provider<DeviceInfoProvider> appInfoProvider,
                                    Provider<ConnectivityNetworkStatus> sessionProvider,
                                    Provider<String> sessionIdProvider) {
        this.module = module;
        this.deviceInfoProvider = deviceInfoProvider;
        this.appInfoProvider = appInfoProvider;
        this.sessionProvider = sessionProvider;
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public LogPayloadBuilder get() {
        // The order must match provideLogPayloadBuilder's parameters. Swapping two providers of
        // different types fails to compile, but the String session id has no such check.
        return provideLogPayloadBuilder(module, deviceInfoProvider.get(), appInfoProvider.get(), sessionProvider.get(), sessionIdProvider.get());
    }

    public static LogPayloadBuilderFactory create(LoggingModule module,
                                                  Provider<SessionManager> deviceInfoProvider,
                                                  Provider<DeviceInfoProvider> appInfoProvider,
                                                  Provider<ConnectivityNetworkStatus> sessionProvider,
                                                  Provider<String> sessionIdProvider) {
        return new LogPayloadBuilderFactory(module, deviceInfoProvider, appInfoProvider, sessionProvider, sessionIdProvider);
    }

    /**
     * Throws NullPointerException if the module returns null. ConnectivityNetworkStatus is
     * accepted where LogPayloadBuilder expects a NetworkStatus.
     */
    public static LogPayloadBuilder provideLogPayloadBuilder(LoggingModule instance, SessionManager deviceInfoProvider, DeviceInfoProvider appInfoProvider, ConnectivityNetworkStatus sessionProvider, String sessionIdProvider) {
        return Preconditions.checkNotNull(instance.provideLogPayloadBuilder(deviceInfoProvider, appInfoProvider, sessionProvider, sessionIdProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
