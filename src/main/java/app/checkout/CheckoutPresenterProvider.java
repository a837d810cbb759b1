/*
 * Supplies CafeVendorMenuMapperImpl instances to Dagger. Seven javax.inject providers are stored,
 * one for each argument of the mapper's constructor. On every get, each provider is asked once for
 * its value and the results go straight into a new mapper. Nothing is cached here, so two get
 * calls give two distinct mappers. Whether their dependencies are shared depends only on how the
 * supplied providers are scoped.
 */
package app.checkout;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import app.money.CurrencyFormatter;
import app.sharedpreferences.SharedPreferencesManager;
import formatting.OrderingStatusFormatter;
import schedule.WindowTimeMapper;
import session.SessionManager;

/**
 * Builds a new CafeVendorMenuMapperImpl on each get call.
 */
public final class CheckoutPresenterProvider implements dagger.internal.Factory<CafeVendorMenuMapperImpl> {
    private final javax.inject.Provider<DateFormatter> dateTimeFormatManager;

    private final javax.inject.Provider<CurrencyFormatter> priceManager;

    private final javax.inject.Provider<Resources> resources;

    private final javax.inject.Provider<SessionManager> sessionManager;

    private final javax.inject.Provider<SharedPreferencesManager> preferencesManager;

    private final javax.inject.Provider<WindowTimeMapper> mobileOrderingTimeWindowManager;

    private final javax.inject.Provider<OrderingStatusFormatter> mobileOrderingModelMapper;

    /**
     * Only stores the providers and calls none of them, so building the factory resolves no
     * dependency; all resolution happens later, inside get.
     */
    public CheckoutPresenterProvider(javax.inject.Provider<DateFormatter> dateTimeFormatManager, javax.inject.Provider<CurrencyFormatter> priceManager,
                                     javax.inject.Provider<Resources> resources, javax.inject.Provider<SessionManager> sessionManager,
                                     javax.inject.Provider<SharedPreferencesManager> preferencesManager,
                                     javax.inject.Provider<WindowTimeMapper> mobileOrderingTimeWindowManager, javax.inject.Provider<OrderingStatusFormatter> mobileOrderingModelMapper) {
        this.dateTimeFormatManager = dateTimeFormatManager;
        this.priceManager = priceManager;
        this.resources = resources;
        this.sessionManager = sessionManager;
        this.preferencesManager = preferencesManager;
        this.mobileOrderingTimeWindowManager = mobileOrderingTimeWindowManager;
        this.mobileOrderingModelMapper = mobileOrderingModelMapper;
    }

    /**
     * Static entry point that does exactly what the constructor does, with the same seven
     * providers in the same order.
     */
    public static CheckoutPresenterProvider create(javax.inject.Provider<DateFormatter> dateTimeFormatManager,
                                                   javax.inject.Provider<CurrencyFormatter> priceManager,
                                                   javax.inject.Provider<Resources> resources,
                                                   javax.inject.Provider<SessionManager> sessionManager,
                                                   javax.inject.Provider<SharedPreferencesManager> preferencesManager,
                                                   javax.inject.Provider<WindowTimeMapper> mobileOrderingTimeWindowManager,
                                                   javax.inject.Provider<OrderingStatusFormatter> mobileOrderingModelMapper) {
        return new CheckoutPresenterProvider(dateTimeFormatManager, priceManager, resources, sessionManager, preferencesManager, mobileOrderingTimeWindowManager, mobileOrderingModelMapper);
    }

    @Override
    public CafeVendorMenuMapperImpl get() {
        // The providers are queried left to right in the mapper's constructor order:
        // DateFormatter, CurrencyFormatter, Resources, SessionManager, SharedPreferencesManager,
        // WindowTimeMapper, then OrderingStatusFormatter. The result is returned without being
        // kept.
        return new CafeVendorMenuMapperImpl(dateTimeFormatManager.get(), priceManager.get(), resources.get(),
                sessionManager.get(), preferencesManager.get(), mobileOrderingTimeWindowManager.get(), mobileOrderingModelMapper.get());
    }
}
