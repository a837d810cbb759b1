package app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.info.DeviceInfoProvider;
import javax.inject.Provider;
import com.apollographql.apollo3.ApolloClient;

/**
 * Dagger factory for SessionDataSource. Every get() resolves both providers again and asks
 * SessionModule for a new value, so nothing is cached here.
 */
public final class DataRepositoryFactory implements Factory<SessionDataSource> {
  private final SessionModule module;

  private final Provider<ApolloClient> dataProvider;

  private final Provider<DeviceInfoProvider> configProvider;

  public DataRepositoryFactory(SessionModule module, Provider<ApolloClient> dataProvider,
      Provider<DeviceInfoProvider> configProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  public static DataRepositoryFactory create(SessionModule module,
      Provider<ApolloClient> dataProvider, Provider<DeviceInfoProvider> configProvider) {
    return new DataRepositoryFactory(module, dataProvider, configProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the value directly. A null from the
   * module throws NullPointerException with this message instead of being injected.
   */
  public static SessionDataSource provideData(SessionModule module, ApolloClient apolloClient,
      DeviceInfoProvider deviceInfoProvider) {
    return Preconditions
        .checkNotNull(module.provideSessionDataSource(apolloClient, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionDataSource get() {
    return provideData(module, dataProvider.get(), configProvider.get());
  }
}
