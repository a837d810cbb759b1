package app.di.factory;

import android.content.res.Resources;

import app.di.tortatec.TortaTecView;
import inject.InstanceFactory;
import provision.InstanceProvider;

/**
 * Builds PickUpTimeSlotPresenterImpl from three providers, which are asked again on every get().
 */
public final class CartFactory implements InstanceFactory<PickUpTimeSlotPresenterImpl>{

  private final InstanceProvider<PickUpTimeSlotsView> viewProvider;

  private final InstanceProvider<Resources> resourcesProvider;

  private final InstanceProvider<TortaTecView> parentPresenterProvider;

  public CartFactory(InstanceProvider<PickUpTimeSlotsView> viewProvider,
      InstanceProvider<Resources> resourcesProvider,
      InstanceProvider<TortaTecView> parentPresenterProvider){
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
    this.parentPresenterProvider = parentPresenterProvider;
  }

  @Override
  public PickUpTimeSlotPresenterImpl get() {
    // Arguments are positional. Resources comes second, and the order must match the
    // PickUpTimeSlotPresenterImpl constructor.
    return new PickUpTimeSlotPresenterImpl(
        viewProvider.get(),
        resourcesProvider.get(),
        parentPresenterProvider.get());
  }

  /**
   * Same order as the constructor: view, resources, parent.
   */
  public static CartFactory create(InstanceProvider<PickUpTimeSlotsView> viewProvider,
      InstanceProvider<Resources> resourcesProvider,
      InstanceProvider<TortaTecView> parentPresenterProvider){
    return new CartFactory(viewProvider,resourcesProvider, parentPresenterProvider);
  }
}
