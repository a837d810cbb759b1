/*
 * Shows the footer of an order details list: the order number, an optional phone number, a
 * cancel-order action guarded by a confirmation dialog, and a text with two tappable links. The
 * view does no logic of its own. setFooterModel hands the order to the presenter, which calls back
 * into the OrderDetailsFooterView methods here to fill the views, and each tap is sent back to the
 * presenter. The presenter must be injected and the views bound in onFinishInflate before any of
 * these calls run.
 */
package com.qualafen.pelteria.ui.order_details.list.view.footer;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjector;


import app.orderdetails.footer.OrderDetailsFooterPresenter;
import app.orderdetails.footer.OrderDetailsFooterView;

import rows.ItemDetails;

import spans.SecondaryLinkSpan;

public class OrderDetailsFooterItemView extends ConstraintLayout implements OrderDetailsFooterView {

    /**
     * Set from outside through injection and null until then, so every method that forwards to it
     * depends on injection having happened first.
     */
    OrderDetailsFooterPresenter presenter;

    @BindView(R.id.tv_commission_fee)
    TextView tvCommissionFee;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Holds the one dialog opened by showCancelOrderDialog; it is replaced each time a new one is shown.
     */
    private AlertDialog dialog = null;

    public void inject(AndroidInjector<OrderDetailsFooterItemView> injector) {
        injector.inject(this);
    }

    public OrderDetailsFooterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showOrderNumber(String number) {
        tvOrderNumber.setText(number);
    }

    /**
     * Only forwards the order. The screen is updated later, when the presenter calls the show and
     * set methods below.
     */
    public void setFooterModel(ItemDetails model) {
        presenter.setOrder(model);
    }

    @OnClick(R.id.tv_cancel_order)
    public void onCancelOrderClick() {
        presenter.onCancelOrderClicked();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields once the layout's children exist; before this they are null.
        ButterKnife.bind(this);
    }

    @Override
    public void showCancelOrderDialog() {

        // Cancels any dialog still open from an earlier call, so repeated taps do not stack two
        // confirmation dialogs.
        if (dialog != null) {
            dialog.cancel();
        }

        dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.footer_cancel_order)
                .setMessage(R.string.dialog_cancel_order_desc)
                .setPositiveButton(R.string.dialog_cancel_order_yes_option, (dialog, which) -> {
                    onConfirmCancelOrder(dialog, which);
                })
                .setNegativeButton(R.string.dialog_cancel_order_no_option, (dialog, which) -> {
                    onKeepOrderClick(dialog, which);
                })
                .create();
        dialog.show();
    }

    private void onConfirmCancelOrder(DialogInterface dialog, int which) {
        presenter.cancelOrder();
    }

    private void onKeepOrderClick(DialogInterface dialog, int which) {
        // Uses the field rather than the callback argument; both refer to the dialog built in
        // showCancelOrderDialog.
        this.dialog.cancel();
    }

    @Override
    public void setCancelOrderVisibility(int visibility) {
        tvCancelOrder.setVisibility(visibility);
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        // The phone number goes into the tv_commission_fee view. It is made visible first because
        // hidePhoneNumber sets it to GONE.
        tvCommissionFee.setVisibility(VISIBLE);
        tvCommissionFee.setText(phoneNumber);
    }

    @Override
    public void hidePhoneNumber() {
        tvCommissionFee.setVisibility(GONE);
    }

    @Override
    public void setHighlightedText(SpannableString textToHighlight, int firstStartIndex, int firstEndIndex, int secondStartIndex, int secondEndIndex) {

        // The span indices are character offsets, and each end index is exclusive. For "Contact
        // support or get help", 8 and 15 cover "support", and 23 and 27 cover "help".
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        textToHighlight.setSpan(new SecondaryLinkSpan(getContext()) {
            @Override
            public void onClick(View widget) {
                presenter.showSupport();
            }
        }, firstStartIndex, firstEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textToHighlight.setSpan(new SecondaryLinkSpan(getContext()) {
            @Override
            public void onClick(View widget) {
                presenter.showHelp();
            }
        }, secondStartIndex, secondEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvShare.setText(textToHighlight);
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so
        // neither presenter callback would run.
        tvShare.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
