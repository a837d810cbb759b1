/*
 * Assigns a presenter to a fragment's package-private presenter field, which every fragment
 * callback dereferences.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item;

import rateorderitem.RateOrderItemActions;

public final class RateOrderItemFragmentInjector {
    public static void setPresenter(RateOrderItemFragment fragment, RateOrderItemActions presenter) {
        fragment.presenter = presenter;
    }
}
