package com.qualafen.pelteria.ui.order_details.list.view.footer;

import app.orderdetails.footer.OrderDetailsFooterPresenter;

/**
 * Sets the package-private presenter field. It must run before the view makes any call into the
 * presenter.
 */
public final class OrderDetailsFooterPresenterInjector {
    /** Sets the presenter on the given footer view. */
    public static void injectPresenter(OrderDetailsFooterItemView view, OrderDetailsFooterPresenter presenter) {
        view.presenter = presenter;
    }
}
