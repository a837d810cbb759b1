/*
 * Assigns a presenter to a popup history row through its package-private field, from code outside
 * the view.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.popup_order;

import app.di.popup_order.ItemPresenter;

public final class PopupOrderHistoryItemPresenterBinder {

  public static void setPresenter(PopupOrderHistoryItemView view, ItemPresenter presenter) {
    view.presenter = presenter;
  }
}
