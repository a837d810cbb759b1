/*
 * Dagger factory that creates a UserApi from the Retrofit its provider yields, through
 * RestApiModule.provideRestApiService, which calls Retrofit.create.
 */
package app.network;

import api.UserApi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideRestApiServiceFactory implements Factory<UserApi> {
  private final RestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideRestApiServiceFactory(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // Nothing is cached; each call makes a new service from the current provider value.
    return provideService(module, retrofitProvider.get());
  }

  public static ProvideRestApiServiceFactory create(RestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideRestApiServiceFactory(module, retrofitProvider);
  }

  public static UserApi provideService(RestApiModule instance, Retrofit retrofit) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRestApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
