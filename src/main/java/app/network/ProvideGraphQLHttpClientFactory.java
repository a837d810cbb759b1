/*
 * Dagger factory for the plain GraphQL OkHttpClient. Its get() reads the interceptor set, and
 * NetworkModule.provideGraphQLHttpClient passes that set straight to buildHttpClient.
 */
package app.network;

import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGraphQLHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public ProvideGraphQLHttpClientFactory(NetworkModule module,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Unlike the authenticated client factory, this one reads a single set, so the client gets no
    // merge step and only the interceptors that this set holds.
    return provideClient(module, interceptorsProvider.get());
  }

  public static ProvideGraphQLHttpClientFactory create(NetworkModule module,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new ProvideGraphQLHttpClientFactory(module, interceptorsProvider);
  }

  public static OkHttpClient provideClient(NetworkModule instance, Set<Interceptor> interceptors) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideGraphQLHttpClient(interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
