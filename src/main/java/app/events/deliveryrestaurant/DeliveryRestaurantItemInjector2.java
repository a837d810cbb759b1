/*
 * Static setters that fill a DeliveryRestaurantItemView's disposables, imageLoader and presenter
 * fields by direct assignment, one field per call, with no null checks.
 */
package app.events.deliveryrestaurant;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.delivery_restaurant.DeliveryRestaurantItemView;
import imageloading.ImageLoader;

public final class DeliveryRestaurantItemInjector2 {
    public static void setDisposables(
            DeliveryRestaurantItemView instance, CompositeDisposable disposables) {
        // Overwrites any CompositeDisposable already held, and the replaced one is not disposed
        // here.
        instance.disposables = disposables;
    }

    public static void setImageLoader(DeliveryRestaurantItemView instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setPresenter(DeliveryRestaurantItemView instance, DeliveryRestaurantPresenter presenter) {
        instance.presenter = presenter;
    }
}
