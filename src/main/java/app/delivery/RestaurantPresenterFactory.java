/*
 * Dagger factory for HorizontalDeliveryContainerPresenter, the type that DeliveryProviderFactory
 * draws through its provider. Constructing this factory only stores three providers, and nothing
 * is resolved until get is called.
 */
package app.delivery;

import android.content.res.Resources;

import app.events.horizontaldelivery.HorizontalDeliveryPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RestaurantPresenterFactory implements Factory<HorizontalDeliveryContainerPresenter> {
    private final Provider<DeliveryContainerView> viewProvider;

    private final Provider<HorizontalDeliveryPresenter> parentPresenterProvider;

    private final Provider<Resources> resourcesProvider;


    public RestaurantPresenterFactory(Provider<DeliveryContainerView> viewProvider,
                                      Provider<HorizontalDeliveryPresenter> parentPresenterProvider, Provider<Resources> resourcesProvider) {
        this.viewProvider = viewProvider;
        this.parentPresenterProvider = parentPresenterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public HorizontalDeliveryContainerPresenter get() {
        // Each call builds a new presenter, reading one value from each provider in the order
        // view, parent presenter, resources, to match the constructor's parameters. Whether
        // presenters share those values depends on how each provider is scoped.
        return new HorizontalDeliveryContainerPresenter(viewProvider.get(), parentPresenterProvider.get(), resourcesProvider.get());
    }

    public static RestaurantPresenterFactory create(Provider<DeliveryContainerView> view,
                                                    Provider<HorizontalDeliveryPresenter> delivery, Provider<Resources> resources) {
        return new RestaurantPresenterFactory(view, delivery, resources);
    }
}
