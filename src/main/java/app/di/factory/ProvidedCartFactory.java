package app.di.factory;

import inject.InstanceFactory;
import inject.ProvidesChecks;
import provision.InstanceProvider;

/**
 * Wraps PickUpTimeSlotPresenterProvider.providePresenter. Each get() takes a fresh
 * PickUpTimeSlotPresenterImpl from the provider.
 */
public final class ProvidedCartFactory implements InstanceFactory<PickUpTimeSlotPresenter> {

  private final PickUpTimeSlotPresenterProvider module;
  private final InstanceProvider<PickUpTimeSlotPresenterImpl> provider;

  public ProvidedCartFactory(PickUpTimeSlotPresenterProvider module, InstanceProvider<PickUpTimeSlotPresenterImpl> provider){
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PickUpTimeSlotPresenter get() {
    return provideInstance(this.module, this.provider.get());
  }

  public static ProvidedCartFactory create(PickUpTimeSlotPresenterProvider module, InstanceProvider<PickUpTimeSlotPresenterImpl> provider){
    return new ProvidedCartFactory(module, provider);
  }

  /**
   * Static path for callers that already hold an impl. The module's result goes through
   * checkNotNull instead of being returned unchecked.
   */
  public static PickUpTimeSlotPresenter provideInstance(PickUpTimeSlotPresenterProvider module, PickUpTimeSlotPresenterImpl presenterImpl) {
    PickUpTimeSlotPresenter retVal = module.providePresenter(presenterImpl);
    return ProvidesChecks.checkNotNull(retVal, "Cannot return null from a non-@Nullable @Provides method");
  }
}
