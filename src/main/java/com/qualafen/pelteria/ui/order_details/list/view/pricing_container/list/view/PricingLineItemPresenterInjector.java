/*
 * Sets the Handler2 that PricingLineItemView forwards bindLineItem to, by writing the view's
 * package-private presenter field.
 */
package com.qualafen.pelteria.ui.order_details.list.view.pricing_container.list.view;

import dispatch.Handler2;

public final class PricingLineItemPresenterInjector {
    public static void setPresenter(PricingLineItemView view, Handler2 presenter) {
        view.presenter = presenter;
    }
}
