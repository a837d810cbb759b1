/*
 * View contract for one payment row: card layout or other layout, plus footer visibility.
 */
package app.paymentdetail;

import rows.CardPaymentInfo;

public interface PaymentDetailView {
    void showCardItem(CardPaymentInfo item);

    void hideFooter();

    void showFooter();

    void showOtherItem(CardPaymentInfo item);
}
