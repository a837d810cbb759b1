/*
 * Dagger factory for the authenticated Retrofit instance. Its get() collects a converter factory,
 * an OkHttpClient, a call adapter factory and the environment overrides, then passes them to
 * NetworkModule.provideAuthenticatedRetrofit, which forwards them to buildRetrofit.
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

public final class ProvideAuthenticatedRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Converter.Factory> converterProvider;

  /**
   * Meant to supply the authenticated client, while the converter and call adapter providers are
   * the plain GraphQL ones, which matches the qualifiers on the module method.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<CallAdapter.Factory> callFactoryProvider;

  private final Provider<EnvironmentOverrides> apiClientProvider;

  public ProvideAuthenticatedRetrofitFactory(NetworkModule module,
      Provider<Converter.Factory> converterProvider, Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callFactoryProvider,
      Provider<EnvironmentOverrides> apiClientProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.clientProvider = clientProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public Retrofit get() {
    // A new Retrofit is built on each call, with the base URL read from
    // EnvironmentOverrides.getApiUrl at that moment.
    return provideRetrofit(module, converterProvider.get(), clientProvider.get(), callFactoryProvider.get(), apiClientProvider.get());
  }

  public static ProvideAuthenticatedRetrofitFactory create(NetworkModule module,
      Provider<Converter.Factory> converterProvider, Provider<OkHttpClient> clientProvider,
      Provider<CallAdapter.Factory> callFactoryProvider,
      Provider<EnvironmentOverrides> apiClientProvider) {
    return new ProvideAuthenticatedRetrofitFactory(module, converterProvider, clientProvider, callFactoryProvider, apiClientProvider);
  }

  /**
   * The parameter order here follows the module method (converter, client, call adapter,
   * overrides), unlike ProvideRetrofitFactory, which takes the client first.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, Converter.Factory converterFactory,
      OkHttpClient client, CallAdapter.Factory callAdapterFactory,
      EnvironmentOverrides environmentOverrides) {
    return Preconditions.checkNotNull(instance.provideAuthenticatedRetrofit(converterFactory, client, callAdapterFactory, environmentOverrides), "Cannot return null from a non-@Nullable @Provides method");
  }
}
