/*
 * Dagger factory for the authenticated OkHttpClient. Its get() reads the authenticated set and the
 * base interceptor set and hands them to NetworkModule.provideAuthenticatedHttpClient, which
 * merges them and builds a client through buildHttpClient.
 */
package app.network;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAuthenticatedHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Set<Interceptor>> authInterceptorsProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public ProvideAuthenticatedHttpClientFactory(NetworkModule module,
      Provider<Set<Interceptor>> authInterceptorsProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.authInterceptorsProvider = authInterceptorsProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Argument order matters: the first provider's set goes in as authInterceptors and the second
    // as interceptors, and a new client with its own connection pool is built on every call.
    return provideClient(module, authInterceptorsProvider.get(), interceptorsProvider.get());
  }

  public static ProvideAuthenticatedHttpClientFactory create(NetworkModule module,
      Provider<Set<Interceptor>> authInterceptorsProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new ProvideAuthenticatedHttpClientFactory(module, authInterceptorsProvider, interceptorsProvider);
  }

  public static OkHttpClient provideClient(NetworkModule instance,
      Set<Interceptor> authInterceptors, Set<Interceptor> interceptors) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAuthenticatedHttpClient(authInterceptors, interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
