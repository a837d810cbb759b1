/*
 * Supplies FirebaseRemoteConfig from RemoteConfigModule.remoteConfig; with no providers to
 * resolve, get() calls the static provide method directly, and a null from the module throws.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final RemoteConfigModule module;

  public RemoteConfigFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Each call re-runs remoteConfig(), which sets the config settings again.
    return provide(module);
  }

  public static RemoteConfigFactory create(RemoteConfigModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provide(RemoteConfigModule module) {
    return Preconditions.checkNotNull(module.remoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
