/*
 * Dagger factory that builds a PickUpTimeSlotPresenterImpl from a view, Android Resources and a
 * TortaTecView parent. Each get() calls every provider once, in constructor-argument order, and
 * returns a new presenter, so resolution happens per call and not when the factory is created.
 */
package app.di.factory;

import android.content.res.Resources;

import app.di.tortatec.TortaTecView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartFactory implements Factory<PickUpTimeSlotPresenterImpl>{

  private final Provider<PickUpTimeSlotsView> viewProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TortaTecView> parentPresenterProvider;

  public CartFactory(Provider<PickUpTimeSlotsView> viewProvider,
      Provider<Resources> resourcesProvider,
      Provider<TortaTecView> parentPresenterProvider){
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
    this.parentPresenterProvider = parentPresenterProvider;
  }

  @Override
  public PickUpTimeSlotPresenterImpl get() {
    return new PickUpTimeSlotPresenterImpl(
        viewProvider.get(),
        resourcesProvider.get(),
        parentPresenterProvider.get());
  }

  /**
   * Equivalent to the constructor; it adds no caching, so the factory still builds a new presenter
   * on every get().
   */
  public static CartFactory create(Provider<PickUpTimeSlotsView> viewProvider,
      Provider<Resources> resourcesProvider,
      Provider<TortaTecView> parentPresenterProvider){
    return new CartFactory(viewProvider,resourcesProvider, parentPresenterProvider);
  }
}
