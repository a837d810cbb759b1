package app.cart.mapping;

import android.content.res.Resources;

import app.money.CurrencyFormatter;
import jq.c_2;
import zr.a_2;

public final class CartItemMapperFactory implements c_2<CartItemMapper> {
    private final a_2<CurrencyFormatter> priceFormatterProvider;
    private final a_2<Resources> resourcesProvider;

    public CartItemMapperFactory(a_2<CurrencyFormatter> priceFormatterProvider, a_2<Resources> resourcesProvider) {
        this.priceFormatterProvider = priceFormatterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CartItemMapper get() {
        return new CartItemMapper(priceFormatterProvider.get(), resourcesProvider.get());
    }

    public static CartItemMapperFactory create(
            a_2<CurrencyFormatter> priceFormatterProvider,
            a_2<Resources> resourcesProvider) {
        return new CartItemMapperFactory(priceFormatterProvider, resourcesProvider);
    }
}
