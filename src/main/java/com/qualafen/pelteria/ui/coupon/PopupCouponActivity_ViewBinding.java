/*
 * Connects a PopupCouponActivity to its views, looking each one up by id in source and filling the
 * target's fields. The constructor also wires the listeners. The reveal layout and two close
 * buttons go to onCloseClick, and two terms labels go to onTermsClick. The hold button gets a
 * touch listener that forwards each MotionEvent. Every view that has a listener is kept in a field
 * here, so that unbind can detach it. unbind then nulls the target's fields, and it may be called
 * only once.
 */
package com.qualafen.pelteria.ui.coupon;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

import io.codetail.widget.RevealFrameLayout;

public class PopupCouponActivity_ViewBinding implements Unbinder {
    private PopupCouponActivity target;
    private View termsView;
    private View revealLayoutView;
    private View holdToRedeemView;
    private View redeemedCloseView;
    private View termsRedeemedView;
    private View closeView;

    public PopupCouponActivity_ViewBinding(final PopupCouponActivity target, View source) {
        this.target = target;

        // reveal_layout is both a bound field and a click target, so a tap anywhere on the layout
        // that no child handles counts as a close request.
        View view = Utils.findRequiredView(source, R.id.reveal_layout, "field 'revealFrameLayout' and method 'onCloseClick'");
        target.revealFrameLayout = Utils.castView(view, R.id.reveal_layout, "field 'revealFrameLayout'", RevealFrameLayout.class);
        revealLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.couponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'couponValue'", TextView.class);
        // The hold button gets a plain touch listener rather than a debounced click, because the
        // activity needs the separate down, up and cancel events.
        view = Utils.findRequiredView(source, R.id.tv_hold_to_redeem, "field 'holdToRedeem' and method 'onHoldToRedeemTouch'");
        target.holdToRedeem = view;
        holdToRedeemView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // The handler's return value is passed straight back, so ACTION_DOWN, UP and
                // CANCEL are consumed while other actions are left unhandled.
                return target.onHoldToRedeemTouch(p1);
            }
        });
        target.redeemed = Utils.findRequiredViewAsType(source, R.id.ll_redeemed, "field 'redeemed'", ViewGroup.class);
        target.expiration = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'expiration'", TextView.class);
        target.redeemedCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_redeemed_coupon_value, "field 'redeemedCouponValue'", TextView.class);
        target.redeemedTitle = Utils.findRequiredViewAsType(source, R.id.tv_redeemed_title, "field 'redeemedTitle'", TextView.class);
        target.redemptionDate = Utils.findRequiredViewAsType(source, R.id.tv_redemption_date, "field 'redemptionDate'", TextView.class);
        // ib_close and ib_redeemed_close are not bound as fields; they exist here only to receive
        // click listeners.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_redeemed_close, "method 'onCloseClick'");
        redeemedCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        // Both terms labels, the one before and the one after redemption, share a single handler
        // so the terms open from either state.
        view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onTermsClick'");
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms_redeemed, "method 'onTermsClick'");
        termsRedeemedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClick();
            }
        });
    }

    @Override
    public void unbind() {
        PopupCouponActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.revealFrameLayout = null;
        target.title = null;
        target.couponValue = null;
        target.holdToRedeem = null;
        target.redeemed = null;
        target.expiration = null;
        target.redeemedCouponValue = null;
        target.redeemedTitle = null;
        target.redemptionDate = null;

        // Each listener is removed before its view reference is dropped, so no view keeps the
        // activity alive through an anonymous handler.
        revealLayoutView.setOnClickListener(null);
        revealLayoutView = null;
        holdToRedeemView.setOnTouchListener(null);
        holdToRedeemView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        redeemedCloseView.setOnClickListener(null);
        redeemedCloseView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        termsRedeemedView.setOnClickListener(null);
        termsRedeemedView = null;
    }
}
