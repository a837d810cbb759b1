package app.delivery;

import android.content.res.Resources;

import app.events.horizontaldelivery.HorizontalDeliveryPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new HorizontalDeliveryContainerPresenter from fresh provider calls.
 */
public final class RestaurantPresenterFactory implements Factory<HorizontalDeliveryContainerPresenter> {
    private final Provider<DeliveryContainerView> dependencyProvider;

    private final Provider<HorizontalDeliveryPresenter> configProvider;

    private final Provider<Resources> resourcesProvider;


    public RestaurantPresenterFactory(Provider<DeliveryContainerView> dependencyProvider,
                                      Provider<HorizontalDeliveryPresenter> configProvider, Provider<Resources> resourcesProvider) {
        this.dependencyProvider = dependencyProvider;
        this.configProvider = configProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public HorizontalDeliveryContainerPresenter get() {
        // Arguments go in view, delivery presenter, resources order; create takes them in that
        // same order under other names.
        return new HorizontalDeliveryContainerPresenter(dependencyProvider.get(), configProvider.get(), resourcesProvider.get());
    }

    /**
     * Static entry point that only wraps the three providers; nothing is resolved until get().
     */
    public static RestaurantPresenterFactory create(Provider<DeliveryContainerView> view,
                                                    Provider<HorizontalDeliveryPresenter> delivery, Provider<Resources> resources) {
        return new RestaurantPresenterFactory(view, delivery, resources);
    }
}
