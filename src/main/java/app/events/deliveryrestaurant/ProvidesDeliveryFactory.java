/*
 * Dagger Factory for the DeliveryRestaurantPresenter binding: get() takes a fresh
 * DeliveryRestaurantPresenterImpl from its provider and passes it through
 * DeliveryRestaurantPresenterFactory.createPresenter. The static provide() lets the same step run
 * without a factory instance.
 */
package app.events.deliveryrestaurant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesDeliveryFactory implements Factory<DeliveryRestaurantPresenter> {
    private final DeliveryRestaurantPresenterFactory module;
    private final Provider<DeliveryRestaurantPresenterImpl> provider;

    public ProvidesDeliveryFactory(DeliveryRestaurantPresenterFactory module,
            Provider<DeliveryRestaurantPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesDeliveryFactory create(DeliveryRestaurantPresenterFactory module,
                                                 Provider<DeliveryRestaurantPresenterImpl> provider) {
        return new ProvidesDeliveryFactory(module, provider);
    }

    public static DeliveryRestaurantPresenter provide(DeliveryRestaurantPresenterFactory instance,
                                                      DeliveryRestaurantPresenterImpl provider) {
        // Preconditions.checkNotNull throws NullPointerException with this message if
        // createPresenter returns null, so callers never receive a null presenter.
        return Preconditions.checkNotNull(instance.createPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeliveryRestaurantPresenter get() {
        // The impl is requested anew on each call, because nothing is stored.
        return provide(module, provider.get());
    }
}
