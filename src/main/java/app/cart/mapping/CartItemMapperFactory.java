/*
 * Dagger factory that builds a new CartItemMapper on every get call, taking a CurrencyFormatter
 * and Resources from its two providers at that moment. The constructor and create only store the
 * providers, so nothing is resolved until get runs.
 */
package app.cart.mapping;

import android.content.res.Resources;

import app.money.CurrencyFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemMapperFactory implements Factory<CartItemMapper> {
    private final Provider<CurrencyFormatter> priceFormatterProvider;
    private final Provider<Resources> resourcesProvider;

    public CartItemMapperFactory(Provider<CurrencyFormatter> priceFormatterProvider, Provider<Resources> resourcesProvider) {
        this.priceFormatterProvider = priceFormatterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CartItemMapper get() {
        return new CartItemMapper(priceFormatterProvider.get(), resourcesProvider.get());
    }

    public static CartItemMapperFactory create(
            Provider<CurrencyFormatter> priceFormatterProvider,
            Provider<Resources> resourcesProvider) {
        return new CartItemMapperFactory(priceFormatterProvider, resourcesProvider);
    }
}
