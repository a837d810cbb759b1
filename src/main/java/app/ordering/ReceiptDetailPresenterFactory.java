/*
 * Builds a ScheduleVendorMapper for dependency injection from three providers: an ordering status
 * formatter, a date formatter and Android Resources. The static create method and the constructor
 * only store the providers. Nothing is resolved until get, which asks each provider once per call
 * and passes the results to a new mapper.
 */
package app.ordering;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import formatting.OrderingStatusFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReceiptDetailPresenterFactory implements Factory<ScheduleVendorMapper> {
  private final Provider<OrderingStatusFormatter> orderingStatusFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  public ReceiptDetailPresenterFactory(Provider<OrderingStatusFormatter> orderingStatusFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<Resources> resourcesProvider) {
    this.orderingStatusFormatterProvider = orderingStatusFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ReceiptDetailPresenterFactory create(
      Provider<OrderingStatusFormatter> orderingStatusFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<Resources> resourcesProvider) {
    return new ReceiptDetailPresenterFactory(orderingStatusFormatterProvider, dateFormatterProvider, resourcesProvider);
  }

  /**
   * Resolves the providers in the order status formatter, date formatter, resources, which is the
   * argument order the mapper's constructor takes.
   */
  @Override
  public ScheduleVendorMapper get() {
    return new ScheduleVendorMapper(
        orderingStatusFormatterProvider.get(),
        dateFormatterProvider.get(),
        resourcesProvider.get());
  }
}
