/*
 * Produces the SessionDataSource by resolving an ApolloClient and a DeviceInfoProvider on each
 * get() and passing both to SessionModule.provideSessionDataSource, which does the actual
 * construction. The static provideSessionDataSource repeats that step for callers that already
 * hold the two inputs.
 */
package app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.info.DeviceInfoProvider;
import javax.inject.Provider;
import com.apollographql.apollo3.ApolloClient;

public final class DataRepositoryFactory implements Factory<SessionDataSource> {
  private final SessionModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  public DataRepositoryFactory(SessionModule module, Provider<ApolloClient> apolloClientProvider,
      Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.deviceInfoProviderProvider = deviceInfoProviderProvider;
  }

  public static DataRepositoryFactory create(SessionModule module,
      Provider<ApolloClient> apolloClientProvider, Provider<DeviceInfoProvider> deviceInfoProviderProvider) {
    return new DataRepositoryFactory(module, apolloClientProvider, deviceInfoProviderProvider);
  }

  public static SessionDataSource provideSessionDataSource(SessionModule module, ApolloClient apolloClient,
      DeviceInfoProvider deviceInfoProvider) {
    // Throws NullPointerException with this message when the module returns null, so no null data
    // source is ever handed out.
    return Preconditions
        .checkNotNull(module.provideSessionDataSource(apolloClient, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionDataSource get() {
    // The Apollo client is resolved before the device info provider, and both are resolved before
    // the module is called.
    return provideSessionDataSource(module, apolloClientProvider.get(), deviceInfoProviderProvider.get());
  }
}
