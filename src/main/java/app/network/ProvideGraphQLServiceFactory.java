/*
 * Dagger factory that creates a GraphQLService from the Retrofit its provider yields, through
 * NetworkModule.provideGraphQLService and Retrofit.create.
 */
package app.network;

import com.qualafen.pelteria.data.api.graph_ql.service.GraphQLService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideGraphQLServiceFactory implements Factory<GraphQLService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideGraphQLServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GraphQLService get() {
    // Each call creates a new service proxy; which client it talks through depends only on the
    // Retrofit instance supplied.
    return provideService(module, retrofitProvider.get());
  }

  public static ProvideGraphQLServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideGraphQLServiceFactory(module, retrofitProvider);
  }

  public static GraphQLService provideService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module fails here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideGraphQLService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
