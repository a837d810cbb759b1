/*
 * Dagger factory that builds the session-package SessionManager from six providers. Its
 * constructor registers the new manager with the order-level SessionManager and creates its
 * thirty-minute timer, so every get() has those side effects.
 */
package session;

import dagger.internal.Factory;
import app.api.service.StartSessionHelper;
import app.sharedpreferences.SharedPreferencesManager;
import app.validation.ResponseValidator;
import com.qualafen.pelteria.data.api.graph_ql.service.start_session.StartSessionGraphQLService;
import device.info.DeviceInfoProvider;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SessionManager> {
    private final Provider<StartSessionHelper> startSessionHelperProvider;
    /**
     * Supplies app.order.session.SessionManager, a different class from the one this factory
     * builds despite the shared simple name.
     */
    private final Provider<app.order.session.SessionManager> appLifecycleProvider;
    private final Provider<ResponseValidator> userRepositoryProvider;
    private final Provider<SharedPreferencesManager> preferencesProvider;
    private final Provider<StartSessionGraphQLService> serviceProvider;
    private final Provider<DeviceInfoProvider> deviceIdProvider;

    public SessionManagerFactory(Provider<StartSessionHelper> startSessionHelperProvider, Provider<app.order.session.SessionManager> appLifecycleProvider, Provider<ResponseValidator> userRepositoryProvider, Provider<SharedPreferencesManager> preferencesProvider, Provider<StartSessionGraphQLService> serviceProvider, Provider<DeviceInfoProvider> deviceIdProvider) {
        this.startSessionHelperProvider = startSessionHelperProvider;
        this.appLifecycleProvider = appLifecycleProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.serviceProvider = serviceProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    public static SessionManagerFactory create(Provider<StartSessionHelper> startSessionHelperProvider, Provider<app.order.session.SessionManager> appLifecycleProvider, Provider<ResponseValidator> userRepositoryProvider, Provider<SharedPreferencesManager> preferencesProvider, Provider<StartSessionGraphQLService> serviceProvider, Provider<DeviceInfoProvider> deviceIdProvider) {
        return new SessionManagerFactory(startSessionHelperProvider, appLifecycleProvider, userRepositoryProvider, preferencesProvider, serviceProvider, deviceIdProvider);
    }

    @Override
    public SessionManager get() {
        // Unscoped: each call creates another manager, and each new manager registers itself as a
        // listener on the resolved order-level manager. Repeated calls therefore produce several
        // instances that each react to order changes, unless the component caches the result.
        return new SessionManager(startSessionHelperProvider.get(), appLifecycleProvider.get(), userRepositoryProvider.get(), preferencesProvider.get(), serviceProvider.get(), deviceIdProvider.get());
    }
}
