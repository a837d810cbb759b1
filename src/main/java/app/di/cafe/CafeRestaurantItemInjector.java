/*
 * Static helpers that assign an ImageLoader and a CafeRestaurantPresenter directly to
 * CafeRestaurantItemView fields. No check is made, so a null is stored unchanged.
 */
package app.di.cafe;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.cafe_restaurant.CafeRestaurantItemView;

import imageloading.ImageLoader;

public final class CafeRestaurantItemInjector {
  public static void injectImageLoader(CafeRestaurantItemView instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(CafeRestaurantItemView instance,
      CafeRestaurantPresenter presenter) {
    instance.presenter = presenter;
  }
}
