/*
 * Dagger factory that exposes PickUpTimeSlotPresenter by taking a new PickUpTimeSlotPresenterImpl
 * from its provider and passing it through the module's providePresenter binding.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedCartFactory implements Factory<PickUpTimeSlotPresenter> {

  private final PickUpTimeSlotPresenterProvider module;
  private final Provider<PickUpTimeSlotPresenterImpl> provider;

  public ProvidedCartFactory(PickUpTimeSlotPresenterProvider module, Provider<PickUpTimeSlotPresenterImpl> provider){
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PickUpTimeSlotPresenter get() {
    return provideInstance(this.module, this.provider.get());
  }

  public static ProvidedCartFactory create(PickUpTimeSlotPresenterProvider module, Provider<PickUpTimeSlotPresenterImpl> provider){
    return new ProvidedCartFactory(module, provider);
  }

  public static PickUpTimeSlotPresenter provideInstance(PickUpTimeSlotPresenterProvider module, PickUpTimeSlotPresenterImpl presenterImpl) {
    PickUpTimeSlotPresenter retVal = module.providePresenter(presenterImpl);
    return Preconditions.checkNotNull(retVal, "Cannot return null from a non-@Nullable @Provides method");
  }
}
