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

  private final Provider<SessionManager> contextProvider;

  private final Provider<DeviceInfoProvider> tokenProvider;

  public ProvideApolloClientFactory(RestApiModule module,
      Provider<EnvironmentOverrides> configProvider, Provider<SessionManager> contextProvider,
      Provider<DeviceInfoProvider> tokenProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public com.apollographql.apollo3.ApolloClient get() {
    return provideClient(module, configProvider.get(), contextProvider.get(), tokenProvider.get());
  }

  public static ProvideApolloClientFactory create(RestApiModule module,
      Provider<EnvironmentOverrides> configProvider, Provider<SessionManager> contextProvider,
      Provider<DeviceInfoProvider> tokenProvider) {
    return new ProvideApolloClientFactory(module, configProvider, contextProvider, tokenProvider);
  }

  public static com.apollographql.apollo3.ApolloClient provideClient(RestApiModule instance, EnvironmentOverrides config,
      SessionManager sessionManager, DeviceInfoProvider tokenProvider) {
    return Preconditions.checkNotNull(instance.provideApolloClient(config, sessionManager, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
