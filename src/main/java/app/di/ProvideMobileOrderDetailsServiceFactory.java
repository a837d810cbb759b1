/*
 * Binds the IMobileOrderDetailsGraphQLService interface for Dagger. get() resolves the concrete
 * MobileOrderDetailsGraphQLService from serviceProvider and passes it to
 * AppModule.provideMobileOrderDetailsGraphQLService. Code that depends on the interface receives
 * whatever that module method returns.
 */
package app.di;

import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.MobileOrderDetailsGraphQLService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMobileOrderDetailsServiceFactory implements Factory<IMobileOrderDetailsGraphQLService> {
    private final AppModule module;
    private final Provider<MobileOrderDetailsGraphQLService> serviceProvider;

    public ProvideMobileOrderDetailsServiceFactory(AppModule module,
                                                   Provider<MobileOrderDetailsGraphQLService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static ProvideMobileOrderDetailsServiceFactory create(AppModule module,
                                                                 Provider<MobileOrderDetailsGraphQLService> serviceProvider) {
        return new ProvideMobileOrderDetailsServiceFactory(module, serviceProvider);
    }

    public static IMobileOrderDetailsGraphQLService provideMobileOrderDetailsService(
            AppModule instance,
            MobileOrderDetailsGraphQLService service) {
        // Needs no factory instance. The module's result is checked, and a null causes a
        // NullPointerException with the message shown instead of a null dependency.
        return Preconditions.checkNotNull(instance.provideMobileOrderDetailsGraphQLService(service), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IMobileOrderDetailsGraphQLService get() {
        return provideMobileOrderDetailsService(module, serviceProvider.get());
    }
}
