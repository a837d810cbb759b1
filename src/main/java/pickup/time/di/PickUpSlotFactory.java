/*
 * Dagger Factory for PickUpTimeSlotPresenter. get() resolves the PickUpTimeSlotDependencies and
 * lets PickUpSlotModule.providePresenter build the presenter from them.
 */
package pickup.time.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PickUpSlotFactory implements Factory<PickUpTimeSlotPresenter> {
  private final PickUpSlotModule module;
  private final Provider<PickUpTimeSlotDependencies> dependenciesProvider;

  public PickUpSlotFactory(PickUpSlotModule module,
      Provider<PickUpTimeSlotDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  /**
   * Static path for dependencies that are already resolved; a null from the module throws a
   * NullPointerException carrying this message.
   */
  public static PickUpTimeSlotPresenter provideSlot(PickUpSlotModule module,
      PickUpTimeSlotDependencies dependencies) {
    return Preconditions.checkNotNull(module.providePresenter(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PickUpTimeSlotPresenter get() {
    return provideSlot(module, dependenciesProvider.get());
  }
}
