package app.jalrilor;

import coupon.api.CouponsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.apollographql.apollo3.ApolloClient;

/**
 * Supplies JalriLorDataSource from JalriLorModule.createDataSource. Each get() asks both
 * providers again and caches nothing.
 */
public final class ProvidesServiceFactory implements Factory<JalriLorDataSource> {
    private final JalriLorModule module;
    private final Provider<ApolloClient> provider;
    private final Provider<CouponsApi> couponsApiProvider;

    public ProvidesServiceFactory(JalriLorModule module, Provider<ApolloClient> provider, Provider<CouponsApi> couponsApiProvider) {
        this.module = module;
        this.provider = provider;
        this.couponsApiProvider = couponsApiProvider;
    }

    public static ProvidesServiceFactory create(JalriLorModule module, Provider<ApolloClient> provider, Provider<CouponsApi> couponsApiProvider) {
        return new ProvidesServiceFactory(module, provider, couponsApiProvider);
    }

    public static JalriLorDataSource provide(JalriLorModule instance, ApolloClient provider, CouponsApi couponsApi) {
        // Arguments follow createDataSource's order: ApolloClient first, then CouponsApi. A null result
        // throws NullPointerException rather than reaching the injection site.
        return Preconditions.checkNotNull(instance.createDataSource(provider, couponsApi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JalriLorDataSource get() {
        return provide(module, provider.get(), couponsApiProvider.get());
    }
}
