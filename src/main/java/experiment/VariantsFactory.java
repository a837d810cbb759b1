/*
 * Dagger factory for the experiment set. Each get call invokes ExperimentModule.provideVariants,
 * so every call yields a new set, and a null result raises a NullPointerException with the given
 * message.
 */
package experiment;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VariantsFactory implements Factory<Set<Experiment>> {
  private final ExperimentModule module;

  public VariantsFactory(ExperimentModule module) {
    this.module = module;
  }

  public static VariantsFactory create(ExperimentModule module) {
    return new VariantsFactory(module);
  }

  public static Set<Experiment> provideVariants(ExperimentModule instance) {
    return Preconditions.checkNotNull(instance.provideVariants(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Set<Experiment> get() {
    return provideVariants(this.module);
  }
}
