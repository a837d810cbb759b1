/*
 * Builds a new CafeRestaurantPresenterImpl on each get() from three providers, which stay
 * unresolved until then. Nothing is cached here, so every call yields a separate presenter object.
 */
package app.di.cafe;

import android.content.res.Resources;

import app.dailyevents.DailyEventsView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CafeRestaurantItemFactory implements Factory<CafeRestaurantPresenterImpl> {
    private final Provider<CafeRestaurantView> view;

    /**
     * Supplies a DailyEventsView for the presenter's second constructor argument.
     */
    private final Provider<DailyEventsView> parentPresenter;

    private final Provider<Resources> resources;

    public CafeRestaurantItemFactory(Provider<CafeRestaurantView> view,
            Provider<DailyEventsView> parentPresenter, Provider<Resources> resources) {
        this.view = view;
        this.parentPresenter = parentPresenter;
        this.resources = resources;
    }

    public static CafeRestaurantItemFactory create(Provider<CafeRestaurantView> view,
            Provider<DailyEventsView> parentPresenter, Provider<Resources> resources) {
        return new CafeRestaurantItemFactory(view, parentPresenter, resources);
    }

    @Override
    public CafeRestaurantPresenterImpl get() {
        // The order is view, parentPresenter, resources. A provider that throws stops
        // construction, and its exception propagates to the caller.
        return new CafeRestaurantPresenterImpl(view.get(), parentPresenter.get(), resources.get());
    }
}
