/*
 * Dagger factory for RemoteConfig. Each get call obtains a RemoteConfigImpl from the provider and
 * passes it through ExperimentModule.provideSettings. The static provideSettings throws a
 * NullPointerException with the given message if the module returns null.
 */
package experiment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.config.remote.RemoteConfig;
import app.config.remote.RemoteConfigImpl;

public final class SettingsFactory implements Factory<RemoteConfig> {
  private final ExperimentModule module;

  private final Provider<RemoteConfigImpl> provider;

  public SettingsFactory(ExperimentModule module, Provider<RemoteConfigImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SettingsFactory create(ExperimentModule module,
      Provider<RemoteConfigImpl> provider) {
    return new SettingsFactory(module, provider);
  }

  public static RemoteConfig provideSettings(ExperimentModule instance,
      RemoteConfigImpl settings) {
    return Preconditions.checkNotNull(instance.provideSettings(settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfig get() {
    // This factory caches nothing, so whether callers share one instance depends entirely on the
    // provider.
    return provideSettings(this.module, this.provider.get());
  }
}
