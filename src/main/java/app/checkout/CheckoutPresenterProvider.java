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
public final class CheckoutPresenterProvider implements jq.c_2<CafeVendorMenuMapperImpl> {
    private final zr.a_2<DateFormatter> apiService;

    private final zr.a_2<CurrencyFormatter> repository;

    private final zr.a_2<Resources> resources;

    private final zr.a_2<SessionManager> preferences;

    private final zr.a_2<SharedPreferencesManager> tracker;

    private final zr.a_2<WindowTimeMapper> formatter;

    private final zr.a_2<OrderingStatusFormatter> clock;

    public CheckoutPresenterProvider(zr.a_2<DateFormatter> apiService, zr.a_2<CurrencyFormatter> repository,
                                     zr.a_2<Resources> resources, zr.a_2<SessionManager> preferences,
                                     zr.a_2<SharedPreferencesManager> tracker,
                                     zr.a_2<WindowTimeMapper> formatter, zr.a_2<OrderingStatusFormatter> clock) {
        this.apiService = apiService;
        this.repository = repository;
        this.resources = resources;
        this.preferences = preferences;
        this.tracker = tracker;
        this.formatter = formatter;
        this.clock = clock;
    }

    public static CheckoutPresenterProvider create(zr.a_2<DateFormatter> apiService,
                                                   zr.a_2<CurrencyFormatter> repository,
                                                   zr.a_2<Resources> resources,
                                                   zr.a_2<SessionManager> preferences,
                                                   zr.a_2<SharedPreferencesManager> tracker,
                                                   zr.a_2<WindowTimeMapper> formatter,
                                                   zr.a_2<OrderingStatusFormatter> clock) {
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
