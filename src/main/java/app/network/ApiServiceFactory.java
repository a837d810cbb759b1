package app.network;

import app.environment.EnvironmentOverrides;
import okhttp3.OkHttpClient;
import yt.f0_2;
import zr.a_2;

/**
 * Supplies the f0_2 built by RestApiModule.provideRestRetrofit. It holds only providers, so
 * nothing is built until get() is called.
 */
public final class ApiServiceFactory implements jq.c_2<f0_2> {
  private final RestApiModule module;

  private final a_2<OkHttpClient> clientProvider;

  private final a_2<yt.h_2.a_2> cacheProvider;

  private final a_2<yt.e_2.a_2> callFactoryProvider;

  private final a_2<EnvironmentOverrides> converterProvider;

  public ApiServiceFactory(
      RestApiModule module,
      a_2<OkHttpClient> clientProvider,
      a_2<yt.h_2.a_2> cacheProvider,
      a_2<yt.e_2.a_2> callFactoryProvider,
      a_2<EnvironmentOverrides> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.callFactoryProvider = callFactoryProvider;
    this.converterProvider = converterProvider;
  }

  public static ApiServiceFactory create(
      RestApiModule module,
      a_2<OkHttpClient> clientProvider,
      a_2<yt.h_2.a_2> cacheProvider,
      a_2<yt.e_2.a_2> callFactoryProvider,
      a_2<EnvironmentOverrides> converterProvider) {
    return new ApiServiceFactory(module, clientProvider, cacheProvider, callFactoryProvider, converterProvider);
  }

  public static f0_2 provideApiService(
      RestApiModule instance,
      OkHttpClient client,
      yt.h_2.a_2 cache,
      yt.e_2.a_2 callFactory,
      EnvironmentOverrides converter) {
    // Static so callers that already hold the four values can reach the module without a factory
    // instance.
    return jq.e_2.c(instance.provideRestRetrofit(client, cache, callFactory, converter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public f0_2 get() {
    // Each call asks every provider again and calls the module again. No result is kept here.
    return provideApiService(module, clientProvider.get(), cacheProvider.get(), callFactoryProvider.get(), converterProvider.get());
  }
}
