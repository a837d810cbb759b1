/*
 * Shows one payment row and hands selection to an injected presenter. inject must run before
 * onPaymentSelected, because presenter stays null until the injector fills it through
 * PaymentDetailItemViewHelper. The PaymentDetailView methods write the name and amount, show or
 * remove the date line, and turn a strike-through on the amount on or off. They use only the
 * labels bound in onFinishInflate.
 */
package com.qualafen.pelteria.ui.order_details.list.view.payment.list.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;

import app.paymentdetail.PaymentDetailPresenter;
import app.paymentdetail.PaymentDetailView;

import rows.CardPaymentInfo;

public class PaymentDetailItemView extends ConstraintLayout
        implements PaymentDetailView {

    /**
     * Package-private so PaymentDetailItemViewHelper can assign it; null until inject runs.
     */
    PaymentDetailPresenter presenter;

    @BindView(R.id.tv_payment)
    TextView tvPayment;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_date)
    TextView tvDate;

    public PaymentDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void onPaymentSelected(CardPaymentInfo cardPaymentInfo) {
        presenter.showPaymentDetail(cardPaymentInfo);
    }

    @Override
    public void showCardItem(final CardPaymentInfo cardPaymentInfo) {
        tvPayment.setText(cardPaymentInfo.getPaymentName());
        tvAmount.setText(cardPaymentInfo.getAmount());
        // GONE also takes the date out of the layout, so the row collapses instead of leaving an
        // empty gap.
        tvDate.setVisibility(GONE);
    }

    @Override
    public void showOtherItem(final CardPaymentInfo cardPaymentInfo) {
        tvPayment.setText(cardPaymentInfo.getPaymentName());
        tvAmount.setText(cardPaymentInfo.getAmount());
        tvDate.setText(cardPaymentInfo.getDate());
        // Needed because an earlier showCardItem call on this same view leaves the date GONE.
        tvDate.setVisibility(VISIBLE);
    }

    @Override
    public void hideFooter() {
        // Clears only the strike-through flag on tvAmount; other paint flags are kept.
        tvAmount.setPaintFlags(tvAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void showFooter() {
        // This adds strike-through to the existing flag set, so the amount is struck through and
        // any other paint flags are kept.
        tvAmount.setPaintFlags(tvAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void inject(AndroidInjector<PaymentDetailItemView> injector) {
        injector.inject(this);
    }

}
