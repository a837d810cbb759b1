/*
 * Factory that builds a new RemoteConfigImpl around the FirebaseRemoteConfig taken from its
 * provider on every get().
 */
package app.config.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteConfigImplFactory implements Factory<RemoteConfigImpl> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigImplFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static RemoteConfigImplFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigImplFactory(remoteConfigProvider);
  }

  @Override
  public RemoteConfigImpl get() {
    // Nothing is cached here: each call creates a separate RemoteConfigImpl.
    return new RemoteConfigImpl(remoteConfigProvider.get());
  }
}
