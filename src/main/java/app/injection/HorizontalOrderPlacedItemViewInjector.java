/*
 * Sets the presenter field of a HorizontalOrderPlacedItemView directly, so that field must be
 * visible from this package.
 */
package app.injection;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.order_placed.HorizontalOrderPlacedItemView;

public final class HorizontalOrderPlacedItemViewInjector {
  public static void injectPresenter(HorizontalOrderPlacedItemView instance, ItemPresenter presenter) {
    instance.presenter = presenter;
  }
}
