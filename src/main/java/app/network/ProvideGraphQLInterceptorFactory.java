package app.network;

import okhttp3.Interceptor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.environment.EnvironmentOverrides;

import device.info.DeviceInfoProvider;

import javax.inject.Provider;

public final class ProvideGraphQLInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<EnvironmentOverrides> apiProvider;

  private final Provider<DeviceInfoProvider> cacheProvider;

  public ProvideGraphQLInterceptorFactory(NetworkModule module,
      Provider<EnvironmentOverrides> apiProvider, Provider<DeviceInfoProvider> cacheProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(module, apiProvider.get(), cacheProvider.get());
  }

  public static ProvideGraphQLInterceptorFactory create(NetworkModule module,
      Provider<EnvironmentOverrides> apiProvider, Provider<DeviceInfoProvider> cacheProvider) {
    return new ProvideGraphQLInterceptorFactory(module, apiProvider, cacheProvider);
  }

  public static Interceptor provideInterceptor(NetworkModule instance, EnvironmentOverrides apiClient,
      DeviceInfoProvider deviceInfoProvider) {
    return Preconditions.checkNotNull(instance.provideGraphQLInterceptor(apiClient, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
