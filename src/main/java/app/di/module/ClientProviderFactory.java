/*
 * Turns a MobileOrdersApolloDataSource into the MobileOrdersDataSource binding by passing it to
 * MobileOrdersModule.provideMobileOrdersDataSource. Its input type is the output of
 * SessionProviderFactory, and its output type is the input of ServiceProviderFactory. The three
 * factories therefore line up as a chain from ApolloClient to MobileOrdersRepository, with one
 * module instance reused on every call.
 */
package app.di.module;

import app.datasource.MobileOrdersApolloDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProviderFactory implements Factory<MobileOrdersDataSource> {
    private final MobileOrdersModule module;

    private final Provider<MobileOrdersApolloDataSource> apolloDataSource;

    public ClientProviderFactory(MobileOrdersModule module,
            Provider<MobileOrdersApolloDataSource> apolloDataSource) {
        this.module = module;
        this.apolloDataSource = apolloDataSource;
    }

    public static ClientProviderFactory create(MobileOrdersModule module,
            Provider<MobileOrdersApolloDataSource> apolloDataSource) {
        return new ClientProviderFactory(module, apolloDataSource);
    }

    /**
     * Static form that needs no factory. checkNotNull rejects a null module result with the
     * message shown.
     */
    public static MobileOrdersDataSource provideMobileOrdersDataSource(
            MobileOrdersModule instance, MobileOrdersApolloDataSource apolloDataSource) {
        return Preconditions.checkNotNull(instance.provideMobileOrdersDataSource(apolloDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MobileOrdersDataSource get() {
        return provideMobileOrdersDataSource(module, apolloDataSource.get());
    }
}
