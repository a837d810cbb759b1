/*
 * Dagger Android injector subcomponent that supplies members injection for
 * PopupOrderHistoryItemView through its nested builder.
 */
package app.di.popup_order;

import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.popup_order.PopupOrderHistoryItemView;

import dagger.android.AndroidInjector;

public interface PopupOrderHistoryItemSubcomponent extends AndroidInjector<PopupOrderHistoryItemView> {
  abstract class Builder extends AndroidInjector.Builder<PopupOrderHistoryItemView> {}
}
