package app.checkout;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import app.money.CurrencyFormatter;
import app.sharedpreferences.SharedPreferencesManager;
import formatting.OrderingStatusFormatter;
import schedule.WindowTimeMapper;
import session.SessionManager;

/**
 * Builds a new CafeVendorMenuMapperImpl on each get call. Field names do not describe the types
 * they hold, so go by the generic type when wiring.
 */
public final class CheckoutPresenterProvider implements dagger.internal.Factory<CafeVendorMenuMapperImpl> {
    private final javax.inject.Provider<DateFormatter> apiService;

    private final javax.inject.Provider<CurrencyFormatter> repository;

    private final javax.inject.Provider<Resources> resources;

    private final javax.inject.Provider<SessionManager> preferences;

    private final javax.inject.Provider<SharedPreferencesManager> tracker;

    private final javax.inject.Provider<WindowTimeMapper> formatter;

    private final javax.inject.Provider<OrderingStatusFormatter> clock;

    public CheckoutPresenterProvider(javax.inject.Provider<DateFormatter> apiService, javax.inject.Provider<CurrencyFormatter> repository,
                                     javax.inject.Provider<Resources> resources, javax.inject.Provider<SessionManager> preferences,
                                     javax.inject.Provider<SharedPreferencesManager> tracker,
                                     javax.inject.Provider<WindowTimeMapper> formatter, javax.inject.Provider<OrderingStatusFormatter> clock) {
        this.apiService = apiService;
        this.repository = repository;
        this.resources = resources;
        this.preferences = preferences;
        this.tracker = tracker;
        this.formatter = formatter;
        this.clock = clock;
    }

    public static CheckoutPresenterProvider create(javax.inject.Provider<DateFormatter> apiService,
                                                   javax.inject.Provider<CurrencyFormatter> repository,
                                                   javax.inject.Provider<Resources> resources,
                                                   javax.inject.Provider<SessionManager> preferences,
                                                   javax.inject.Provider<SharedPreferencesManager> tracker,
                                                   javax.inject.Provider<WindowTimeMapper> formatter,
                                                   javax.inject.Provider<OrderingStatusFormatter> clock) {
        return new CheckoutPresenterProvider(apiService, repository, resources, preferences, tracker, formatter, clock);
    }

    @Override
    public CafeVendorMenuMapperImpl get() {
        // Arguments follow the mapper constructor order: DateFormatter, CurrencyFormatter,
        // Resources, SessionManager, SharedPreferencesManager, WindowTimeMapper,
        // OrderingStatusFormatter. All seven types differ, so keep this list aligned with the
        // constructor whenever either one changes.
        return new CafeVendorMenuMapperImpl(apiService.get(), repository.get(), resources.get(),
                preferences.get(), tracker.get(), formatter.get(), clock.get());
    }
}
