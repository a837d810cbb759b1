/*
 * Builds an OrderCardMapper for dependency injection from a Resources provider and a DateFormatter
 * provider. Construction only keeps the providers; each get call resolves both and returns a new
 * mapper, so no mapper is cached here.
 */
package app.ordering;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReceiptModelFactory implements Factory<OrderCardMapper> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public ReceiptModelFactory(Provider<Resources> resourcesProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static ReceiptModelFactory create(Provider<Resources> resourcesProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ReceiptModelFactory(resourcesProvider, dateFormatterProvider);
  }

  /**
   * Resources come first and the date formatter second, matching the mapper's constructor.
   */
  @Override
  public OrderCardMapper get() {
    return new OrderCardMapper(
        resourcesProvider.get(),
        dateFormatterProvider.get());
  }
}
