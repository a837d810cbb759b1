/*
 * Dagger factory for the REST Retrofit instance. Its get() pulls a client, a converter factory, a
 * call adapter factory and the environment overrides and passes them to
 * RestApiModule.provideRestRetrofitClient, which forwards them to buildRetrofit.
 */
package app.network;

import okhttp3.OkHttpClient;

import app.environment.EnvironmentOverrides;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;

import retrofit2.Converter;

import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RestApiModule module;

  /**
   * The client provider comes first here, matching RestApiModule's parameter order; buildRetrofit
   * itself takes the converter first, and the module method reorders the arguments.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> callFactoryProvider;

  private final Provider<EnvironmentOverrides> apiClientProvider;

  public ProvideRetrofitFactory(RestApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callFactoryProvider,
      Provider<EnvironmentOverrides> apiClientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call reads all four providers in field order and builds a new Retrofit, so the base URL
    // reflects EnvironmentOverrides.getApiUrl at call time.
    return provideRetrofit(module, clientProvider.get(), converterProvider.get(), callFactoryProvider.get(), apiClientProvider.get());
  }

  public static ProvideRetrofitFactory create(RestApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callFactoryProvider,
      Provider<EnvironmentOverrides> apiClientProvider) {
    return new ProvideRetrofitFactory(module, clientProvider, converterProvider, callFactoryProvider, apiClientProvider);
  }

  public static Retrofit provideRetrofit(RestApiModule instance, OkHttpClient client,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory,
      EnvironmentOverrides environmentOverrides) {
    // The module method called is provideRestRetrofitClient rather than provideRestRetrofit; both
    // pass the same arguments on to buildRetrofit.
    return Preconditions.checkNotNull(instance.provideRestRetrofitClient(client, converterFactory, callAdapterFactory, environmentOverrides), "Cannot return null from a non-@Nullable @Provides method");
  }
}
