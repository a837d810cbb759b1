/*
 * Dagger factory whose Interceptor comes from RestApiModule.provideRestLoggingInterceptor, which
 * builds a ClientHeaderInterceptor from the environment overrides and the device info. The static
 * create and provideInterceptor let callers either wrap providers or pass values directly.
 */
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

  private final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  public ProvideAuthInterceptorFactory(RestApiModule module,
      Provider<EnvironmentOverrides> apiClientProvider, Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.deviceInfoProviderProvider = deviceInfoProviderProvider;
  }

  @Override
  public Interceptor get() {
    // Each get() reads both providers again and creates a new interceptor.
    return provideInterceptor(module, apiClientProvider.get(), deviceInfoProviderProvider.get());
  }

  public static ProvideAuthInterceptorFactory create(RestApiModule module,
      Provider<EnvironmentOverrides> apiClientProvider, Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
    return new ProvideAuthInterceptorFactory(module, apiClientProvider, deviceInfoProviderProvider);
  }

  public static Interceptor provideInterceptor(RestApiModule instance, EnvironmentOverrides apiClient,
      DeviceInfoProvider deviceInfoProvider) {
    // A null from the module method fails here with a NullPointerException rather than reaching a
    // client builder.
    return Preconditions.checkNotNull(instance.provideRestLoggingInterceptor(apiClient, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
