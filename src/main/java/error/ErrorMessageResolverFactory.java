/*
 * Dagger factory that builds a new ErrorMessageResolver on every get call. It reads NetworkStatus
 * and Resources from their providers at that moment, not at construction, so nothing is cached
 * between calls.
 */
package error;

import android.content.res.Resources;

import app.connectivity.NetworkStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMessageResolverFactory implements Factory<ErrorMessageResolver> {
  private final Provider<NetworkStatus> connectivityProvider;
  private final Provider<Resources> resourcesProvider;

  public ErrorMessageResolverFactory(Provider<NetworkStatus> connectivityProvider,
      Provider<Resources> resourcesProvider) {
    this.connectivityProvider = connectivityProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ErrorMessageResolverFactory create(Provider<NetworkStatus> connectivityProvider,
      Provider<Resources> resourcesProvider) {
    return new ErrorMessageResolverFactory(connectivityProvider, resourcesProvider);
  }

  @Override
  public ErrorMessageResolver get() {
    // The arguments follow the constructor's order: connectivity first, then resources.
    return new ErrorMessageResolver(connectivityProvider.get(), resourcesProvider.get());
  }
}
