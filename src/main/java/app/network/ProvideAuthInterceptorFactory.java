package app.network;

import okhttp3.Interceptor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.environment.EnvironmentOverrides;

import device.info.DeviceInfoProvider;

import javax.inject.Provider;

public final class ProvideAuthInterceptorFactory implements Factory<Interceptor> {
  private final RestApiModule module;

  private final Provider<EnvironmentOverrides> apiClientProvider;

  private final Provider<DeviceInfoProvider> tokenProvider;

  public ProvideAuthInterceptorFactory(RestApiModule module,
      Provider<EnvironmentOverrides> apiClientProvider, Provider<DeviceInfoProvider> tokenProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(module, apiClientProvider.get(), tokenProvider.get());
  }

  public static ProvideAuthInterceptorFactory create(RestApiModule module,
      Provider<EnvironmentOverrides> apiClientProvider, Provider<DeviceInfoProvider> tokenProvider) {
    return new ProvideAuthInterceptorFactory(module, apiClientProvider, tokenProvider);
  }

  public static Interceptor provideInterceptor(RestApiModule instance, EnvironmentOverrides apiClient,
      DeviceInfoProvider tokenProvider) {
    return Preconditions.checkNotNull(instance.provideRestLoggingInterceptor(apiClient, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
