/*
 * Dagger factory for the ApolloClient binding. Its get() pulls a fresh EnvironmentOverrides,
 * SessionManager and DeviceInfoProvider from its providers and passes them, together with the
 * RestApiModule instance, to provideClient.
 */
package app.network;

import app.environment.EnvironmentOverrides;

import app.order.session.SessionManager;

import device.info.DeviceInfoProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideApolloClientFactory implements Factory<com.apollographql.apollo3.ApolloClient> {
  private final RestApiModule module;

  private final Provider<EnvironmentOverrides> configProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  public ProvideApolloClientFactory(RestApiModule module,
      Provider<EnvironmentOverrides> configProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.deviceInfoProviderProvider = deviceInfoProviderProvider;
  }

  @Override
  public com.apollographql.apollo3.ApolloClient get() {
    // Nothing is cached here; each call builds a new client through
    // RestApiModule.provideApolloClient, which points it at the API URL plus "/graphql" and adds a
    // SessionHeaderInterceptor.
    return provideClient(module, configProvider.get(), sessionManagerProvider.get(), deviceInfoProviderProvider.get());
  }

  public static ProvideApolloClientFactory create(RestApiModule module,
      Provider<EnvironmentOverrides> configProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
    return new ProvideApolloClientFactory(module, configProvider, sessionManagerProvider, deviceInfoProviderProvider);
  }

  public static com.apollographql.apollo3.ApolloClient provideClient(RestApiModule instance, EnvironmentOverrides config,
      SessionManager sessionManager, DeviceInfoProvider deviceInfoProvider) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
    // this message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideApolloClient(config, sessionManager, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
