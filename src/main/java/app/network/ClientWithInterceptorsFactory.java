package app.network;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import zr.a_2;

/**
 * A second OkHttpClient source. It passes one interceptor set to provideRestInterceptorClient,
 * where OkHttpClientFactory passes two.
 */
public final class ClientWithInterceptorsFactory implements jq.c_2<OkHttpClient> {
  private final RestApiModule module;

  private final a_2<Set<Interceptor>> interceptorsProvider;

  public ClientWithInterceptorsFactory(RestApiModule module,
      a_2<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  public static ClientWithInterceptorsFactory create(RestApiModule module,
      a_2<Set<Interceptor>> interceptorsProvider) {
    return new ClientWithInterceptorsFactory(module, interceptorsProvider);
  }

  public static OkHttpClient provideInterceptedClient(RestApiModule instance,
      Set<Interceptor> interceptors) {
    return jq.e_2.c(instance.provideRestInterceptorClient(interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // The set is read from the provider on each call.
    return provideInterceptedClient(module, interceptorsProvider.get());
  }
}
