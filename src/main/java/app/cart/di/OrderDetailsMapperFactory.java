/*
 * Dagger factory that creates an OrderDetailsMapper2 on each get call, fetching every dependency
 * from its provider at that moment. The constructor only stores the providers, so nothing is
 * resolved until get runs, and create is a static shortcut to the constructor.
 */
package app.cart.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import app.datetime.DateTimeParser;
import app.datetime2.DateFormatter;
import app.environment.EnvironmentOverrides;
import javax.inject.Provider;
import app.money.CurrencyFormatter;

public final class OrderDetailsMapperFactory implements Factory<OrderDetailsMapper2> {
  private final Provider<DateFormatter> timeFormatterProvider;

  private final Provider<CurrencyFormatter> priceFormatterProvider;

  private final Provider<EnvironmentOverrides> settingsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DateTimeParser> dateParserProvider;

  public OrderDetailsMapperFactory(Provider<DateFormatter> timeFormatterProvider, Provider<CurrencyFormatter> priceFormatterProvider, Provider<EnvironmentOverrides> settingsProvider, Provider<Resources> resourcesProvider, Provider<DateTimeParser> dateParserProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
    this.dateParserProvider = dateParserProvider;
  }

  @Override
  public OrderDetailsMapper2 get() {
    // Each call returns a new mapper built from whatever the providers hand back at that moment,
    // passing them in the mapper constructor's order.
    return new OrderDetailsMapper2(timeFormatterProvider.get(), priceFormatterProvider.get(), settingsProvider.get(), resourcesProvider.get(), dateParserProvider.get());
  }

  /**
   * Takes the same five providers as the constructor, in the same order.
   */
  public static OrderDetailsMapperFactory create(Provider<DateFormatter> timeFormatterProvider, Provider<CurrencyFormatter> priceFormatterProvider, Provider<EnvironmentOverrides> settingsProvider, Provider<Resources> resourcesProvider, Provider<DateTimeParser> dateParserProvider) {
    return new OrderDetailsMapperFactory(timeFormatterProvider, priceFormatterProvider, settingsProvider, resourcesProvider, dateParserProvider);
  }
}
