package app.di.module;

import app.datasource.MobileOrdersApolloDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.apollographql.apollo3.ApolloClient;

/**
 * Dagger factory that builds MobileOrdersApolloDataSource through MobileOrdersModule, feeding it a
 * ApolloClient taken from the apolloClient provider.
 */
public final class SessionProviderFactory implements Factory<MobileOrdersApolloDataSource> {
    private final MobileOrdersModule module;

    private final Provider<ApolloClient> apolloClient;

    public SessionProviderFactory(MobileOrdersModule module,
            Provider<ApolloClient> apolloClient) {
        this.module = module;
        this.apolloClient = apolloClient;
    }

    public static SessionProviderFactory create(MobileOrdersModule module,
            Provider<ApolloClient> apolloClient) {
        return new SessionProviderFactory(module, apolloClient);
    }

    /**
     * Static form for callers that already hold an ApolloClient. A null from the module throws
     * NullPointerException here instead of being injected.
     */
    public static MobileOrdersApolloDataSource provideMobileOrdersApolloDataSource(
            MobileOrdersModule instance, ApolloClient apolloClient) {
        return Preconditions.checkNotNull(instance.provideMobileOrdersApolloDataSource(apolloClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MobileOrdersApolloDataSource get() {
        // The client is requested on every call and never cached here.
        return provideMobileOrdersApolloDataSource(module, apolloClient.get());
    }
}
