package app.di.restaurant;

import dagger.Module;
import dagger.Provides;

/**
 * Dependency injection module class for restaurant details screen.
 */
@Module
public class RestaurantDetailsModule {

    // Provides the presenter implementation as the presenter interface
    @Provides
    RestaurantDetailsPresenter provideView(RestaurantDetailsPresenterImpl view) {
        return view;
    }
}
