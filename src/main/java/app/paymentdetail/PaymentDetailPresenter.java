/*
 * Presenter contract that renders one CardPaymentInfo row of the payment details.
 */
package app.paymentdetail;

import rows.CardPaymentInfo;

public interface PaymentDetailPresenter {
    void showPaymentDetail(CardPaymentInfo paymentInfo);
}
