/*
 * Builds the main OkHttpClient through RestApiModule.provideRestHttpClient from two interceptor
 * sets, both fetched from their providers on every get(). A null result from the module is turned
 * into a NullPointerException.
 */
package app.network;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final RestApiModule module;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  /**
   * Both providers share the type Provider<Set<Interceptor>>, so the compiler cannot catch a swap.
   * This one must always be passed second, as the networkInterceptors argument, matching
   * provideRestHttpClient.
   */
  private final Provider<Set<Interceptor>> networkInterceptorsProvider;

  public OkHttpClientFactory(
      RestApiModule module,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Set<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  public static OkHttpClientFactory create(
      RestApiModule module,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Set<Interceptor>> networkInterceptorsProvider) {
    return new OkHttpClientFactory(module, interceptorsProvider, networkInterceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      RestApiModule instance, Set<Interceptor> interceptors, Set<Interceptor> networkInterceptors) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestHttpClient(interceptors, networkInterceptors), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, interceptorsProvider.get(), networkInterceptorsProvider.get());
  }
}
