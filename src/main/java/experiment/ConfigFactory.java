/*
 * Dagger factory that supplies an OverrideStrategy. Each get call pulls a fresh OverrideResolver
 * from the provider and hands it to ExperimentModule.provideConfig, which returns the resolver
 * itself. If the module ever returns null, the static provideConfig throws a NullPointerException
 * with the given message.
 */
package experiment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import overrides.OverrideResolver;
import overrides.OverrideStrategy;

public final class ConfigFactory implements Factory<OverrideStrategy> {
  private final ExperimentModule module;

  private final Provider<OverrideResolver> provider;

  public ConfigFactory(ExperimentModule module, Provider<OverrideResolver> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ConfigFactory create(ExperimentModule module, Provider<OverrideResolver> provider) {
    return new ConfigFactory(module, provider);
  }

  public static OverrideStrategy provideConfig(ExperimentModule instance, OverrideResolver config) {
    return Preconditions.checkNotNull(instance.provideConfig(config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OverrideStrategy get() {
    return provideConfig(this.module, this.provider.get());
  }
}
