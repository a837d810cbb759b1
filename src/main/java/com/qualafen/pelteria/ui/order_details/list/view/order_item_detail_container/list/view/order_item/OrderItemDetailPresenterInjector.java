package com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.order_item;

import orderitemdetail.TransactionOptions;

/**
 * Sets the package-private presenter field. It must run before bindItem.
 */
public final class OrderItemDetailPresenterInjector {
    /** Sets the presenter on the given item view. */
    public static void injectPresenter(OrderItemDetailView view, TransactionOptions presenter) {
        view.presenter = presenter;
    }
}
