package app.di.cafe;

import android.content.res.Resources;

import app.dailyevents.DailyEventsView;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Constructs CafeRestaurantPresenterImpl directly, with no module method and no null check.
 */
public final class CafeRestaurantItemFactory implements Factory<CafeRestaurantPresenterImpl> {
    private final Provider<CafeRestaurantView> cafeDataSource;

    private final Provider<DailyEventsView> menuRepository;

    private final Provider<Resources> resources;

    public CafeRestaurantItemFactory(Provider<CafeRestaurantView> cafeDataSource,
            Provider<DailyEventsView> menuRepository, Provider<Resources> resources) {
        this.cafeDataSource = cafeDataSource;
        this.menuRepository = menuRepository;
        this.resources = resources;
    }

    public static CafeRestaurantItemFactory create(Provider<CafeRestaurantView> cafeDataSource,
            Provider<DailyEventsView> menuRepository, Provider<Resources> resources) {
        return new CafeRestaurantItemFactory(cafeDataSource, menuRepository, resources);
    }

    @Override
    public CafeRestaurantPresenterImpl get() {
        // Order follows the constructor: view, DailyEventsView, then Resources. Each call builds a
        // new presenter.
        return new CafeRestaurantPresenterImpl(cafeDataSource.get(), menuRepository.get(), resources.get());
    }
}
