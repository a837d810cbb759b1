/*
 * Dagger factory that builds a new RewardsLevelMapper on every get() call from a CurrencyFormatter
 * and a ResponseValidator read from their providers at that moment.
 */
package rewards2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.money.CurrencyFormatter;

import app.validation.ResponseValidator;

public final class RewardsLevelMapperFactory implements Factory<RewardsLevelMapper> {
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * Supplies the ResponseValidator that the mapper stores as tracker.
   */
  private final Provider<ResponseValidator> trackerProvider;

  public RewardsLevelMapperFactory(Provider<CurrencyFormatter> currencyFormatterProvider, Provider<ResponseValidator> trackerProvider) {
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static equivalent of the constructor; no provider is called until get().
   */
  public static RewardsLevelMapperFactory create(Provider<CurrencyFormatter> currencyFormatterProvider, Provider<ResponseValidator> trackerProvider) {
    return new RewardsLevelMapperFactory(currencyFormatterProvider, trackerProvider);
  }

  @Override
  public RewardsLevelMapper get() {
    return new RewardsLevelMapper(currencyFormatterProvider.get(), trackerProvider.get());
  }
}
