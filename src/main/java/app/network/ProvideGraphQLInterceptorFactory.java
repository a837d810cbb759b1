/*
 * Dagger factory that builds a ClientHeaderInterceptor from the environment overrides and the
 * device info through NetworkModule.provideGraphQLInterceptor. It yields the same interceptor type
 * as ProvideAuthInterceptorFactory, but from NetworkModule instead of RestApiModule.
 */
package app.network;

import okhttp3.Interceptor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.environment.EnvironmentOverrides;

import device.info.DeviceInfoProvider;

import javax.inject.Provider;

public final class ProvideGraphQLInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<EnvironmentOverrides> apiClientProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  public ProvideGraphQLInterceptorFactory(NetworkModule module,
      Provider<EnvironmentOverrides> apiClientProvider, Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.deviceInfoProviderProvider = deviceInfoProviderProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are read on each call and a new interceptor is returned, so nothing is shared
    // between calls.
    return provideInterceptor(module, apiClientProvider.get(), deviceInfoProviderProvider.get());
  }

  public static ProvideGraphQLInterceptorFactory create(NetworkModule module,
      Provider<EnvironmentOverrides> apiClientProvider, Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
    return new ProvideGraphQLInterceptorFactory(module, apiClientProvider, deviceInfoProviderProvider);
  }

  public static Interceptor provideInterceptor(NetworkModule instance, EnvironmentOverrides apiClient,
      DeviceInfoProvider deviceInfoProvider) {
    // checkNotNull fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.provideGraphQLInterceptor(apiClient, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
