/*
 * Dagger factory that turns the Retrofit from its provider into an AuthenticatedGraphQLService
 * through NetworkModule.provideAuthenticatedGraphQLService, which calls Retrofit.create.
 */
package app.network;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideAuthenticatedGraphQLServiceFactory implements Factory<AuthenticatedGraphQLService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideAuthenticatedGraphQLServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticatedGraphQLService get() {
    // The service uses whatever client the supplied Retrofit holds; this class receives an
    // unqualified Provider<Retrofit>, so the authenticated client is used only if that provider
    // yields the @AuthenticatedGraphQL instance.
    return provideService(module, retrofitProvider.get());
  }

  public static ProvideAuthenticatedGraphQLServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideAuthenticatedGraphQLServiceFactory(module, retrofitProvider);
  }

  public static AuthenticatedGraphQLService provideService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAuthenticatedGraphQLService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
