/*
 * Produces MobileOrdersRepository by handing the MobileOrdersDataSource from its provider to
 * MobileOrdersModule.provideMobileOrdersRepository. This is the step after ClientProviderFactory
 * in the data-source chain. The module instance is fixed at construction and reused by every
 * get(), while the data source is fetched anew from the provider each time.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory<MobileOrdersRepository> {
    private final MobileOrdersModule module;

    private final Provider<MobileOrdersDataSource> dataSource;

    public ServiceProviderFactory(MobileOrdersModule module,
            Provider<MobileOrdersDataSource> dataSource) {
        this.module = module;
        this.dataSource = dataSource;
    }

    public static ServiceProviderFactory create(MobileOrdersModule module,
            Provider<MobileOrdersDataSource> dataSource) {
        return new ServiceProviderFactory(module, dataSource);
    }

    public static MobileOrdersRepository provideMobileOrdersRepository(
            MobileOrdersModule instance, MobileOrdersDataSource dataSource) {
        // Rejects a null repository from the module with NullPointerException.
        return Preconditions.checkNotNull(instance.provideMobileOrdersRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MobileOrdersRepository get() {
        return provideMobileOrdersRepository(module, dataSource.get());
    }
}
