/*
 * Static helpers that each write one dependency straight into a field of a
 * PopupRestaurantItemView. A caller sets the disposables, image loader and presenter on a view
 * that already exists, and each call overwrites any value set before.
 */
package app.events.popuprestaurant;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.popup_restaurant.PopupRestaurantItemView;
import imageloading.ImageLoader;

public final class PopupRestaurantItemInjector {

  public static void injectDisposables(PopupRestaurantItemView instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectImageLoader(PopupRestaurantItemView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(PopupRestaurantItemView instance, popuprestaurant.PopupRestaurantPresenter presenter) {
    instance.presenter = presenter;
  }

}
