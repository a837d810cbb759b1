/*
 * Supplies PopupEventMenuMapperImpl instances to Dagger from seven javax.inject providers held
 * since construction. Each get asks every provider once and builds a fresh mapper from the
 * answers. create is a static form of the constructor.
 */
package app.checkout;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import app.money.CurrencyFormatter;
import app.sharedpreferences.SharedPreferencesManager;
import formatting.OrderingStatusFormatter;
import schedule.WindowTimeMapper;
import session.SessionManager;

public final class CheckoutStateProvider implements dagger.internal.Factory<PopupEventMenuMapperImpl> {
    private final javax.inject.Provider<Resources> resources;

    private final javax.inject.Provider<WindowTimeMapper> formatter;

    private final javax.inject.Provider<OrderingStatusFormatter> clock;

    private final javax.inject.Provider<DateFormatter> apiService;

    private final javax.inject.Provider<CurrencyFormatter> repository;

    private final javax.inject.Provider<SessionManager> preferences;

    private final javax.inject.Provider<SharedPreferencesManager> tracker;

    /**
     * The parameters use the same seven dependency types as CheckoutPresenterProvider, but in a
     * different order, so arguments cannot be copied across between the two factories.
     */
    public CheckoutStateProvider(javax.inject.Provider<Resources> resources, javax.inject.Provider<WindowTimeMapper> formatter,
                                 javax.inject.Provider<OrderingStatusFormatter> clock, javax.inject.Provider<DateFormatter> apiService,
                                 javax.inject.Provider<CurrencyFormatter> repository, javax.inject.Provider<SessionManager> preferences,
                                 javax.inject.Provider<SharedPreferencesManager> tracker) {
        this.resources = resources;
        this.formatter = formatter;
        this.clock = clock;
        this.apiService = apiService;
        this.repository = repository;
        this.preferences = preferences;
        this.tracker = tracker;
    }

    public static CheckoutStateProvider create(javax.inject.Provider<Resources> resources,
                                               javax.inject.Provider<WindowTimeMapper> formatter,
                                               javax.inject.Provider<OrderingStatusFormatter> clock,
                                               javax.inject.Provider<DateFormatter> apiService,
                                               javax.inject.Provider<CurrencyFormatter> repository,
                                               javax.inject.Provider<SessionManager> preferences,
                                               javax.inject.Provider<SharedPreferencesManager> tracker) {
        return new CheckoutStateProvider(resources, formatter, clock, apiService, repository, preferences, tracker);
    }

    @Override
    public PopupEventMenuMapperImpl get() {
        // In order, the mapper receives Resources, WindowTimeMapper (from formatter),
        // OrderingStatusFormatter (from clock), DateFormatter (from apiService), CurrencyFormatter
        // (from repository), SessionManager (from preferences) and SharedPreferencesManager (from
        // tracker).
        return new PopupEventMenuMapperImpl(resources.get(), formatter.get(), clock.get(), apiService.get(), repository.get(), preferences.get(), tracker.get());
    }
}
