/*
 * Writes an OrderPlacedPresenter straight into an OrderPlacedItemView's presenter field, with no
 * null check.
 */
package app.di.provider;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.order_placed.OrderPlacedItemView;

public final class OrderPlacedItemViewInjector {
    public static void injectPresenter(OrderPlacedItemView target, OrderPlacedPresenter presenter) {
        target.presenter = presenter;
    }
}
