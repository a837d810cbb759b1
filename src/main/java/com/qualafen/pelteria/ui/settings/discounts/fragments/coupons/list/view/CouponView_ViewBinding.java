/*
 * Connects CouponView's fields and click handling to the views inside a given source view, and
 * undoes this in unbind. The constructor looks up each child by id, stores it in the target's
 * package-private fields, and points both the open button and the root layout at the same click
 * method. The two clicked views are kept here so that unbind can remove their listeners.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class CouponView_ViewBinding implements Unbinder {
    private CouponView target;

    private View viewOpenCoupon;
    private View viewRootCouponLayout;

    @UiThread
    public CouponView_ViewBinding(final CouponView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // text names the field in that message.
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'title'", TextView.class);
        target.expiration = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expiration, "field 'expiration'", TextView.class);
        // The button is both a field and a click source, so it is looked up once untyped, then
        // cast and reused for the listener.
        view = Utils.findRequiredView(source, R.id.bt_open_coupon, "field 'openCoupon' and method 'onOpenCouponClick'");
        target.openCoupon = Utils.castView(view, R.id.bt_open_coupon, "field 'openCoupon'", Button.class);
        viewOpenCoupon = view;
        // The debouncing listener turns rapid repeat taps into a single call to onOpenCouponClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenCouponClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.root_coupon_layout, "method 'onOpenCouponClick'");
        viewRootCouponLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenCouponClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponView target = this.target;
        // A second unbind throws instead of clearing twice; target is set to null first so that
        // this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.title = null;
        target.expiration = null;
        target.openCoupon = null;

        viewOpenCoupon.setOnClickListener(null);
        viewOpenCoupon = null;
        viewRootCouponLayout.setOnClickListener(null);
        viewRootCouponLayout = null;
    }
}
