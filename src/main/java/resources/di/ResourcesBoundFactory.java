/*
 * Dagger Factory that builds a new CartSummaryModelMapper on every get() from a CurrencyFormatter
 * and the Android Resources.
 */
package resources.di;

import android.content.res.Resources;

import app.money.CurrencyFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourcesBoundFactory implements Factory<CartSummaryModelMapper> {
  /**
   * prefsProvider supplies the CurrencyFormatter that the mapper takes as its first constructor
   * argument.
   */
  private final Provider<CurrencyFormatter> prefsProvider;
  private final Provider<Resources> resourcesProvider;

  public ResourcesBoundFactory(Provider<CurrencyFormatter> prefsProvider,
                               Provider<Resources> resourcesProvider) {
    this.prefsProvider = prefsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourcesBoundFactory create(Provider<CurrencyFormatter> prefsProvider,
                                             Provider<Resources> resourcesProvider) {
    return new ResourcesBoundFactory(prefsProvider, resourcesProvider);
  }

  @Override
  public CartSummaryModelMapper get() {
    // Argument order follows the mapper constructor: the formatter first, then the resources.
    return new CartSummaryModelMapper(prefsProvider.get(), resourcesProvider.get());
  }
}
