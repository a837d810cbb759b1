package app.checkout;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import app.money.CurrencyFormatter;
import app.sharedpreferences.SharedPreferencesManager;
import formatting.OrderingStatusFormatter;
import schedule.WindowTimeMapper;
import session.SessionManager;

/**
 * Takes the same seven dependencies as CheckoutPresenterProvider but produces a
 * PopupEventMenuMapperImpl and receives them in a different order, starting with Resources.
 */
public final class CheckoutStateProvider implements jq.c_2<PopupEventMenuMapperImpl> {
    private final zr.a_2<Resources> resources;

    private final zr.a_2<WindowTimeMapper> formatter;

    private final zr.a_2<OrderingStatusFormatter> clock;

    private final zr.a_2<DateFormatter> apiService;

    private final zr.a_2<CurrencyFormatter> repository;

    private final zr.a_2<SessionManager> preferences;

    private final zr.a_2<SharedPreferencesManager> tracker;

    public CheckoutStateProvider(zr.a_2<Resources> resources, zr.a_2<WindowTimeMapper> formatter,
                                 zr.a_2<OrderingStatusFormatter> clock, zr.a_2<DateFormatter> apiService,
                                 zr.a_2<CurrencyFormatter> repository, zr.a_2<SessionManager> preferences,
                                 zr.a_2<SharedPreferencesManager> tracker) {
        this.resources = resources;
        this.formatter = formatter;
        this.clock = clock;
        this.apiService = apiService;
        this.repository = repository;
        this.preferences = preferences;
        this.tracker = tracker;
    }

    public static CheckoutStateProvider create(zr.a_2<Resources> resources,
                                               zr.a_2<WindowTimeMapper> formatter,
                                               zr.a_2<OrderingStatusFormatter> clock,
                                               zr.a_2<DateFormatter> apiService,
                                               zr.a_2<CurrencyFormatter> repository,
                                               zr.a_2<SessionManager> preferences,
                                               zr.a_2<SharedPreferencesManager> tracker) {
        return new CheckoutStateProvider(resources, formatter, clock, apiService, repository, preferences, tracker);
    }

    @Override
    public PopupEventMenuMapperImpl get() {
        // Order must match the PopupEventMenuMapperImpl constructor: Resources, WindowTimeMapper,
        // OrderingStatusFormatter, DateFormatter, CurrencyFormatter, SessionManager,
        // SharedPreferencesManager.
        return new PopupEventMenuMapperImpl(resources.get(), formatter.get(), clock.get(), apiService.get(), repository.get(), preferences.get(), tracker.get());
    }
}
