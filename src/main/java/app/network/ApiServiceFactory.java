/*
 * Bridges injection to RestApiModule for the REST Retrofit. get() pulls the client, converter
 * factory, call adapter factory and EnvironmentOverrides from their providers and passes them to
 * the module. The static provideRestRetrofit makes the same call for callers that already hold
 * those values. A null result from the module becomes an exception instead of being returned.
 */
package app.network;

import app.environment.EnvironmentOverrides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies the Retrofit built by RestApiModule.provideRestRetrofit. It holds only providers, so
 * nothing is built until get() is called.
 */
public final class ApiServiceFactory implements dagger.internal.Factory<Retrofit> {
  private final RestApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<retrofit2.Converter.Factory> converterProvider;

  private final Provider<retrofit2.CallAdapter.Factory> callFactoryProvider;

  private final Provider<EnvironmentOverrides> apiClientProvider;

  public ApiServiceFactory(
      RestApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.Converter.Factory> converterProvider,
      Provider<retrofit2.CallAdapter.Factory> callFactoryProvider,
      Provider<EnvironmentOverrides> apiClientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static ApiServiceFactory create(
      RestApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<retrofit2.Converter.Factory> converterProvider,
      Provider<retrofit2.CallAdapter.Factory> callFactoryProvider,
      Provider<EnvironmentOverrides> apiClientProvider) {
    return new ApiServiceFactory(module, clientProvider, converterProvider, callFactoryProvider, apiClientProvider);
  }

  /**
   * checkNotNull throws NullPointerException with the given message when the module returns null,
   * so callers never receive a null Retrofit.
   */
  public static Retrofit provideRestRetrofit(
      RestApiModule instance,
      OkHttpClient client,
      retrofit2.Converter.Factory converter,
      retrofit2.CallAdapter.Factory callFactory,
      EnvironmentOverrides apiClient) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestRetrofit(client, converter, callFactory, apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: each call fetches all four values again and asks the module for a
    // new result, and the argument order must match provideRestRetrofit.
    return provideRestRetrofit(module, clientProvider.get(), converterProvider.get(), callFactoryProvider.get(), apiClientProvider.get());
  }
}
