/*
 * Dagger factory for CouponMapper. Each get() asks all four providers once and builds a new
 * mapper, so this factory caches nothing.
 */
package app.coupon;

import android.content.res.Resources;

import app.datetime.DateFormatter;
import app.money.CurrencyFormatter;
import app.validation.ResponseValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponMapperFactory implements Factory<CouponMapper> {
    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<CurrencyFormatter> priceFormatterProvider;

    private final Provider<ResponseValidator> validatorProvider;

    private final Provider<Resources> resourcesProvider;

    public CouponMapperFactory(Provider<DateFormatter> dateFormatterProvider,
            Provider<CurrencyFormatter> priceFormatterProvider,
            Provider<ResponseValidator> validatorProvider,
            Provider<Resources> resourcesProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.validatorProvider = validatorProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static CouponMapperFactory create(Provider<DateFormatter> dateFormatterProvider,
            Provider<CurrencyFormatter> priceFormatterProvider,
            Provider<ResponseValidator> validatorProvider,
            Provider<Resources> resourcesProvider) {
        return new CouponMapperFactory(dateFormatterProvider, priceFormatterProvider, validatorProvider, resourcesProvider);
    }

    @Override
    public CouponMapper get() {
        // Arguments go in constructor order: date formatter, currency formatter, validator,
        // resources. The four types differ, so a reordering on only one side fails to compile
        // instead of passing a wrong value.
        return new CouponMapper(dateFormatterProvider.get(), priceFormatterProvider.get(), validatorProvider.get(), resourcesProvider.get());
    }
}
