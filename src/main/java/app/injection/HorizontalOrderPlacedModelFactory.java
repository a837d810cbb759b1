package app.injection;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.events.horizontaldelivery.HorizontalDeliveryPresenter;

/**
 * Builds a new HorizontalContainerPresenter on each get(). It pulls an ItemView, Resources and a
 * HorizontalDeliveryPresenter from their providers.
 */
public final class HorizontalOrderPlacedModelFactory implements Factory<HorizontalContainerPresenter> {
  private final Provider<ItemView> configProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<HorizontalDeliveryPresenter> formatterProvider;

  public HorizontalOrderPlacedModelFactory(Provider<ItemView> configProvider,
      Provider<Resources> resourcesProvider,
      Provider<HorizontalDeliveryPresenter> formatterProvider) {
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
    this.formatterProvider = formatterProvider;
  }

  public static HorizontalOrderPlacedModelFactory create(Provider<ItemView> configProvider,
      Provider<Resources> resourcesProvider,
      Provider<HorizontalDeliveryPresenter> formatterProvider) {
    return new HorizontalOrderPlacedModelFactory(configProvider, resourcesProvider, formatterProvider);
  }

  @Override
  public HorizontalContainerPresenter get() {
    // The argument order must match the HorizontalContainerPresenter constructor: the ItemView,
    // then Resources, then the delivery presenter.
    return new HorizontalContainerPresenter(configProvider.get(), resourcesProvider.get(), formatterProvider.get());
  }
}
