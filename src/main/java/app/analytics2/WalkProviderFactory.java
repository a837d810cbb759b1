/*
 * Dagger factory that builds a new EcommerceAnalytics on every get() call. It passes a
 * CurrencyFormatter and a SharedPreferencesManager, each fetched from its provider at that moment.
 * The static create method only wraps the constructor, so both ways produce identical factories.
 */
package app.analytics2;

import app.money.CurrencyFormatter;
import app.sharedpreferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkProviderFactory implements Factory<EcommerceAnalytics> {
  private final Provider<CurrencyFormatter> priceManagerProvider;
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public WalkProviderFactory(
      Provider<CurrencyFormatter> priceManagerProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.priceManagerProvider = priceManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public EcommerceAnalytics get() {
    // The argument order must match the EcommerceAnalytics constructor: the currency formatter
    // first, then the preferences manager.
    return new EcommerceAnalytics(
        priceManagerProvider.get(),
        preferencesManagerProvider.get()
        );
  }

  public static WalkProviderFactory create(
      Provider<CurrencyFormatter> priceManagerProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new WalkProviderFactory(
        priceManagerProvider,
        preferencesManagerProvider);
  }
}
