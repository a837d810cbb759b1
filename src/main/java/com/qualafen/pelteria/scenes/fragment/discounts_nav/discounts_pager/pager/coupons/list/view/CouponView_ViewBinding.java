/*
 * View binding for CouponView. The constructor looks up each required child in the source view,
 * assigns it to the target's fields, and attaches debounced click listeners on both the open
 * button and the root layout, each calling onOpenCouponClick. It keeps the target and both
 * clickable views so unbind can null the fields and detach the listeners. unbind may run only
 * once.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.list.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class CouponView_ViewBinding implements Unbinder {
  private CouponView target;

  private View openCouponView;

  public CouponView_ViewBinding(final CouponView target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'title'", TextView.class);
    target.expiration = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expiration, "field 'expiration'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_popup, "field 'type'", TextView.class);
    View view;
    // The open-coupon button serves as both a field and a click source. It is looked up once, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.bt_open_coupon, "field 'openCoupon' and method 'onOpenCouponClick'");
    target.openCoupon = Utils.castView(view, R.id.bt_open_coupon, "field 'openCoupon'", Button.class);
    openCouponView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the coupon
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenCouponClick();
      }
    });
    // The root layout is not bound to a field. It is kept only so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.root_coupon_layout, "method 'onOpenCouponClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenCouponClick();
      }
    });
  }

  private View rootView;

  @Override
  public void unbind() {
    CouponView target = this.target;
    // A null target means unbind already ran. A second call throws instead of silently doing
    // nothing.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.background = null;
    target.title = null;
    target.expiration = null;
    target.type = null;
    target.openCoupon = null;

    // Detaching both listeners drops their references to the target, so the view no longer calls
    // into a released CouponView.
    openCouponView.setOnClickListener(null);
    openCouponView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
