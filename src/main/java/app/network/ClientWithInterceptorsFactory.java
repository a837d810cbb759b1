/*
 * Supplies an OkHttpClient by passing the injected interceptor set to
 * RestApiModule.provideRestInterceptorClient, and fails with NullPointerException if the module
 * returns null.
 */
package app.network;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class ClientWithInterceptorsFactory implements dagger.internal.Factory<OkHttpClient> {
  private final RestApiModule module;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public ClientWithInterceptorsFactory(RestApiModule module,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  public static ClientWithInterceptorsFactory create(RestApiModule module,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new ClientWithInterceptorsFactory(module, interceptorsProvider);
  }

  public static OkHttpClient provideInterceptedClient(RestApiModule instance,
      Set<Interceptor> interceptors) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestInterceptorClient(interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // The set is requested from its provider on every call, so each get() builds from the set
    // current at that moment rather than from one captured at construction.
    return provideInterceptedClient(module, interceptorsProvider.get());
  }
}
