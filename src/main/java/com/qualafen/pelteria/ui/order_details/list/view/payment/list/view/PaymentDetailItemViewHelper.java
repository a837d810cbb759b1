/*
 * Assigns PaymentDetailItemView's package-private presenter field, which it can reach because both
 * classes share one package.
 */
package com.qualafen.pelteria.ui.order_details.list.view.payment.list.view;

import app.paymentdetail.PaymentDetailPresenter;

/**
 * Dispatch injection to implementing class properties
 */
public final class PaymentDetailItemViewHelper {

    public static void injectPresenter(final PaymentDetailItemView view, final PaymentDetailPresenter presenter) {
        view.presenter = presenter;
    }

}
