package com.qualafen.pelteria.ui.order_details.list.view.pricing_container.list.view;

import dispatch.PricingLineItemPresenter;

public final class PricingLineItemPresenterInjector {
    /**
     * Fills the package-private presenter field that bindLineItem relies on.
     */
    public static void setPresenter(PricingLineItemView presenterView, PricingLineItemPresenter presenter) {
        presenterView.presenter = presenter;
    }
}
