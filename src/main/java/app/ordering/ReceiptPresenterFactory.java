package app.ordering;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ScheduleItemsMapper on every get(). No instance is cached here, so each call also
 * asks all four providers for a value.
 */
public final class ReceiptPresenterFactory implements Factory<ScheduleItemsMapper> {
  private final Provider<RestaurantsModelMapper> presenterProvider;

  private final Provider<OrderPlacedModelMapper> modelProvider;

  private final Provider<DateFormatter> analyticsProvider;

  private final Provider<Resources> resourcesProvider;

  public ReceiptPresenterFactory(Provider<RestaurantsModelMapper> presenterProvider,
      Provider<OrderPlacedModelMapper> modelProvider, Provider<DateFormatter> analyticsProvider,
      Provider<Resources> resourcesProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ReceiptPresenterFactory create(
      Provider<RestaurantsModelMapper> presenterProvider,
      Provider<OrderPlacedModelMapper> modelProvider, Provider<DateFormatter> analyticsProvider,
      Provider<Resources> resourcesProvider) {
    return new ReceiptPresenterFactory(presenterProvider, modelProvider, analyticsProvider, resourcesProvider);
  }

  @Override
  public ScheduleItemsMapper get() {
    // Arguments follow the ScheduleItemsMapper constructor order: restaurants mapper, order-placed
    // mapper, date formatter, resources.
    return new ScheduleItemsMapper(
        presenterProvider.get(),
        modelProvider.get(),
        analyticsProvider.get(),
        resourcesProvider.get());
  }
}
