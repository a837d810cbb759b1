/*
 * Dagger factory that builds a StartSessionHelper from three dependencies: the MainApi, a
 * DeviceInfoProvider and the GraphQL start-session service.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.graph_ql.service.start_session.StartSessionGraphQLService;

import api.MainApi;

import dagger.internal.Factory;

import device.info.DeviceInfoProvider;

import javax.inject.Provider;

public final class StartSessionProviderFactory implements Factory<StartSessionHelper> {
  private final Provider<MainApi> apiProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  private final Provider<StartSessionGraphQLService> graphQlServiceProvider;

  /**
   * The providers are stored, not resolved, so no dependency is created until get() runs.
   */
  public StartSessionProviderFactory(
      Provider<MainApi> apiProvider,
      Provider<DeviceInfoProvider> deviceInfoProviderProvider,
      Provider<StartSessionGraphQLService> graphQlServiceProvider
  ) {
    this.apiProvider = apiProvider;
    this.deviceInfoProviderProvider = deviceInfoProviderProvider;
    this.graphQlServiceProvider = graphQlServiceProvider;
  }

  public static StartSessionProviderFactory create(
      Provider<MainApi> apiProvider,
      Provider<DeviceInfoProvider> deviceInfoProviderProvider,
      Provider<StartSessionGraphQLService> graphQlServiceProvider
  ) {
    return new StartSessionProviderFactory(apiProvider, deviceInfoProviderProvider, graphQlServiceProvider);
  }

  @Override
  public StartSessionHelper get() {
    // Each get() pulls all three dependencies from their providers and constructs a new
    // StartSessionHelper. The arguments go in the order API, device info, GraphQL service; their
    // types differ, so this order is the one the constructor accepts.
    return new StartSessionHelper(apiProvider.get(), deviceInfoProviderProvider.get(), graphQlServiceProvider.get());
  }
}
