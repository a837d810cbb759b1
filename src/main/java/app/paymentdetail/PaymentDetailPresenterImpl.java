/*
 * Presenter that decides how one payment row is drawn: first the card layout or the other layout,
 * then the footer shown or hidden.
 */
package app.paymentdetail;

import app.password.validation.StringUtils;
import rows.CardPaymentInfo;

public class PaymentDetailPresenterImpl implements PaymentDetailPresenter {
    private final PaymentDetailView view;

    public PaymentDetailPresenterImpl(PaymentDetailView view) {
        this.view = view;
    }

    @Override
    public void showPaymentDetail(CardPaymentInfo paymentDetail) {
        // A value that StringUtils.isEmpty does not treat as empty selects the card item;
        // otherwise the other item is shown.
        if (!StringUtils.isEmpty(paymentDetail.getValue())) {
            view.showCardItem(paymentDetail);
        } else {
            view.showOtherItem(paymentDetail);
        }

        // Footer visibility is set both ways each time, so a reused view never keeps the previous
        // row's footer state.
        if (paymentDetail.isFooterVisible()) {
            view.showFooter();
        } else {
            view.hideFooter();
        }

    }
}
