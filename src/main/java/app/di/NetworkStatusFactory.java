/*
 * Yields NetworkStatus by fetching ConnectivityNetworkStatus from its provider and passing it
 * through AppModule.provideNetworkStatus.
 */
package app.di;

import app.connectivity.ConnectivityNetworkStatus;
import app.connectivity.NetworkStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkStatusFactory implements Factory<NetworkStatus> {
  private final AppModule module;

  private final Provider<ConnectivityNetworkStatus> provider;

  public NetworkStatusFactory(AppModule module,
      Provider<ConnectivityNetworkStatus> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NetworkStatusFactory create(AppModule module,
      Provider<ConnectivityNetworkStatus> provider) {
    return new NetworkStatusFactory(module, provider);
  }

  public static NetworkStatus proxyProvideNetworkStatus(AppModule instance,
      ConnectivityNetworkStatus connectivityNetworkStatus) {
    // A null result raises a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideNetworkStatus(connectivityNetworkStatus), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkStatus get() {
    // Calls the provider on each request; nothing is cached.
    return proxyProvideNetworkStatus(module, provider.get());
  }
}
