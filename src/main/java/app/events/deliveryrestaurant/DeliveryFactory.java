/*
 * Dagger Factory that builds a new DeliveryRestaurantPresenterImpl on each get(), pulling a view,
 * a DailyEventsView and Resources from their providers at that moment. Nothing is cached, so two
 * get() calls give two presenters.
 */
package app.events.deliveryrestaurant;

import android.content.res.Resources;
import app.dailyevents.DailyEventsView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeliveryFactory implements Factory<DeliveryRestaurantPresenterImpl> {
    private final Provider<DeliveryRestaurantView> viewProvider;
    private final Provider<DailyEventsView> parentPresenterProvider;
    private final Provider<Resources> resourcesProvider;

    public DeliveryFactory(Provider<DeliveryRestaurantView> viewProvider, Provider<DailyEventsView> parentPresenterProvider, Provider<Resources> resourcesProvider) {
        this.viewProvider = viewProvider;
        this.parentPresenterProvider = parentPresenterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Same as the constructor; the three providers are only stored and are not called until get().
     */
    public static DeliveryFactory create(Provider<DeliveryRestaurantView> viewProvider,
                                         Provider<DailyEventsView> parentPresenterProvider,
                                         Provider<Resources> resourcesProvider) {
        return new DeliveryFactory(viewProvider, parentPresenterProvider, resourcesProvider);
    }

    @Override
    public DeliveryRestaurantPresenterImpl get() {
        // Provider order must match the DeliveryRestaurantPresenterImpl constructor: view, then
        // the parent DailyEventsView, then Resources.
        return new DeliveryRestaurantPresenterImpl(
                viewProvider.get(),
                parentPresenterProvider.get(),
                resourcesProvider.get()
        );
    }
}
