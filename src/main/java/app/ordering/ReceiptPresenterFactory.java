/*
 * Builds a ScheduleItemsMapper for dependency injection from two other mappers, a
 * RestaurantsModelMapper and an OrderPlacedModelMapper, plus a date formatter and Android
 * Resources. The constructor and the static create method just hold the four providers. get
 * resolves them in declaration order and wraps the results in a fresh mapper on every call.
 * Whether the inner mappers are shared between calls is decided by the providers passed in, not by
 * this class.
 */
package app.ordering;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReceiptPresenterFactory implements Factory<ScheduleItemsMapper> {
  private final Provider<RestaurantsModelMapper> restaurantsMapperProvider;

  private final Provider<OrderPlacedModelMapper> orderPlacedMapperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  public ReceiptPresenterFactory(Provider<RestaurantsModelMapper> restaurantsMapperProvider,
      Provider<OrderPlacedModelMapper> orderPlacedMapperProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<Resources> resourcesProvider) {
    this.restaurantsMapperProvider = restaurantsMapperProvider;
    this.orderPlacedMapperProvider = orderPlacedMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ReceiptPresenterFactory create(
      Provider<RestaurantsModelMapper> restaurantsMapperProvider,
      Provider<OrderPlacedModelMapper> orderPlacedMapperProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<Resources> resourcesProvider) {
    return new ReceiptPresenterFactory(restaurantsMapperProvider, orderPlacedMapperProvider, dateFormatterProvider, resourcesProvider);
  }

  @Override
  public ScheduleItemsMapper get() {
    return new ScheduleItemsMapper(
        restaurantsMapperProvider.get(),
        orderPlacedMapperProvider.get(),
        dateFormatterProvider.get(),
        resourcesProvider.get());
  }
}
