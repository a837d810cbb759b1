/*
 * Builds a HorizontalContainerPresenter from an ItemView, Android Resources and the parent
 * HorizontalDeliveryPresenter. Each of these is taken from its own provider.
 */
package app.injection;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.events.horizontaldelivery.HorizontalDeliveryPresenter;

public final class HorizontalOrderPlacedModelFactory implements Factory<HorizontalContainerPresenter> {
  private final Provider<ItemView> viewProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<HorizontalDeliveryPresenter> parentPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public HorizontalOrderPlacedModelFactory(Provider<ItemView> viewProvider,
      Provider<Resources> resourcesProvider,
      Provider<HorizontalDeliveryPresenter> parentPresenterProvider) {
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
    this.parentPresenterProvider = parentPresenterProvider;
  }

  public static HorizontalOrderPlacedModelFactory create(Provider<ItemView> viewProvider,
      Provider<Resources> resourcesProvider,
      Provider<HorizontalDeliveryPresenter> parentPresenterProvider) {
    return new HorizontalOrderPlacedModelFactory(viewProvider, resourcesProvider, parentPresenterProvider);
  }

  @Override
  public HorizontalContainerPresenter get() {
    // All three providers are queried on each call, and a new presenter is constructed every time.
    // The argument order must match the HorizontalContainerPresenter constructor.
    return new HorizontalContainerPresenter(viewProvider.get(), resourcesProvider.get(), parentPresenterProvider.get());
  }
}
