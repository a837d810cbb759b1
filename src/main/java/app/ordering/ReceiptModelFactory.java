package app.ordering;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() returns a fresh OrderCardMapper. Its arguments are passed in the constructor's
 * order: resources first, then date formatter.
 */
public final class ReceiptModelFactory implements Factory<OrderCardMapper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<DateFormatter> analyticsProvider;

  public ReceiptModelFactory(Provider<Resources> resourcesProvider,
      Provider<DateFormatter> analyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ReceiptModelFactory create(Provider<Resources> resourcesProvider,
      Provider<DateFormatter> analyticsProvider) {
    return new ReceiptModelFactory(resourcesProvider, analyticsProvider);
  }

  @Override
  public OrderCardMapper get() {
    return new OrderCardMapper(
        resourcesProvider.get(),
        analyticsProvider.get());
  }
}
