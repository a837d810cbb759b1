package session;

import app.api.service.StartSessionHelper;
import app.order.session.OrderSessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import app.validation.ResponseValidator;
import com.qualafen.pelteria.data.api.graph_ql.service.start_session.StartSessionGraphQLService;
import device.info.DeviceInfoProvider;
import zr.a_2;

/**
 * Each get() builds a new SessionManager, which registers itself with the OrderSessionManager it
 * receives, so two calls give two registered managers.
 */
public final class SessionManagerFactory implements jq.c_2<SessionManager> {
    private final a_2<StartSessionHelper> startSessionHelperProvider;
    private final a_2<OrderSessionManager> appLifecycleProvider;
    private final a_2<ResponseValidator> userRepositoryProvider;
    private final a_2<SharedPreferencesManager> preferencesProvider;
    private final a_2<StartSessionGraphQLService> serviceProvider;
    private final a_2<DeviceInfoProvider> deviceIdProvider;

    public SessionManagerFactory(a_2<StartSessionHelper> startSessionHelperProvider, a_2<OrderSessionManager> appLifecycleProvider, a_2<ResponseValidator> userRepositoryProvider, a_2<SharedPreferencesManager> preferencesProvider, a_2<StartSessionGraphQLService> serviceProvider, a_2<DeviceInfoProvider> deviceIdProvider) {
        this.startSessionHelperProvider = startSessionHelperProvider;
        this.appLifecycleProvider = appLifecycleProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.serviceProvider = serviceProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    /**
     * Takes the same six arguments in the same order as the constructor.
     */
    public static SessionManagerFactory create(a_2<StartSessionHelper> startSessionHelperProvider, a_2<OrderSessionManager> appLifecycleProvider, a_2<ResponseValidator> userRepositoryProvider, a_2<SharedPreferencesManager> preferencesProvider, a_2<StartSessionGraphQLService> serviceProvider, a_2<DeviceInfoProvider> deviceIdProvider) {
        return new SessionManagerFactory(startSessionHelperProvider, appLifecycleProvider, userRepositoryProvider, preferencesProvider, serviceProvider, deviceIdProvider);
    }

    @Override
    public SessionManager get() {
        // The order must match the SessionManager constructor. All six types differ, so a swapped
        // argument fails to compile.
        return new SessionManager(startSessionHelperProvider.get(), appLifecycleProvider.get(), userRepositoryProvider.get(), preferencesProvider.get(), serviceProvider.get(), deviceIdProvider.get());
    }
}
