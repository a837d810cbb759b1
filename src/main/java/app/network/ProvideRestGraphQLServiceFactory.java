/*
 * Dagger factory that creates a MainApi from its provider's Retrofit through
 * RestApiModule.provideRestGraphQLService, which calls Retrofit.create.
 */
package app.network;

import api.MainApi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideRestGraphQLServiceFactory implements Factory<MainApi> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideRestGraphQLServiceFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApi get() {
    // The Retrofit is fetched again on each call, and a new MainApi is made from it.
    return provideService(module, retrofitProvider.get());
  }

  public static ProvideRestGraphQLServiceFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideRestGraphQLServiceFactory(module, retrofitProvider);
  }

  public static MainApi provideService(RestApiModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestGraphQLService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
