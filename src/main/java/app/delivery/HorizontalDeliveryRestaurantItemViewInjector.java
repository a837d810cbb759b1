/*
 * Static helpers that write a HorizontalDeliveryRestaurantItemView's disposables, image loader and
 * presenter fields directly. Each one sets one field and reads nothing, so they can be called in
 * any order.
 */
package app.delivery;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.delivery_restaurant.HorizontalDeliveryRestaurantItemView;
import imageloading.ImageLoader;

public final class HorizontalDeliveryRestaurantItemViewInjector {
    public static void injectDisposables(HorizontalDeliveryRestaurantItemView instance,
                                                io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void injectImageLoader(HorizontalDeliveryRestaurantItemView instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Assigns the view's presenter field, taking a DeliveryContainerPresenter of the kind
     * DeliveryProviderFactory returns.
     */
    public static void injectAnalytics(HorizontalDeliveryRestaurantItemView instance,
                                       DeliveryContainerPresenter analytics) {
        instance.presenter = analytics;
    }
}
