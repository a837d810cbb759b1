/*
 * Assigns a presenter to a delivery history row through its package-private field, from code
 * outside the view.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.delivery_order;

import app.delivery.di.ItemBinding;

public final class DeliveryOrderHistoryItemPresenterBinder {

  public static void setPresenter(DeliveryOrderHistoryItemView view, ItemBinding presenter) {
    view.presenter = presenter;
  }
}
