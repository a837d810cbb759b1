package app.ordering;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import formatting.OrderingStatusFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a new ScheduleVendorMapper. No instance is kept between calls.
 */
public final class ReceiptDetailPresenterFactory implements Factory<ScheduleVendorMapper> {
  private final Provider<OrderingStatusFormatter> presenterProvider;

  private final Provider<DateFormatter> analyticsProvider;

  private final Provider<Resources> resourcesProvider;

  public ReceiptDetailPresenterFactory(Provider<OrderingStatusFormatter> presenterProvider,
      Provider<DateFormatter> analyticsProvider, Provider<Resources> resourcesProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ReceiptDetailPresenterFactory create(
      Provider<OrderingStatusFormatter> presenterProvider,
      Provider<DateFormatter> analyticsProvider, Provider<Resources> resourcesProvider) {
    return new ReceiptDetailPresenterFactory(presenterProvider, analyticsProvider, resourcesProvider);
  }

  @Override
  public ScheduleVendorMapper get() {
    // Argument order matches the ScheduleVendorMapper constructor: status formatter, date
    // formatter, resources. Each provider is asked once per call.
    return new ScheduleVendorMapper(
        presenterProvider.get(),
        analyticsProvider.get(),
        resourcesProvider.get());
  }
}
