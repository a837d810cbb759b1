/*
 * Connects QRPopupCouponActivity's fields to views found in a source view tree. The constructor
 * looks up each id, assigns the five text and image fields, and attaches debounced click listeners
 * that call onTermsClick and onRootClick. unbind undoes all of this and can succeed only once.
 * Each description string names the field or method that needs the view, so a missing id produces
 * a clear lookup error.
 */
package com.qualafen.pelteria.ui.coupon.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class QRPopupCouponActivity_ViewBinding implements Unbinder {
  private QRPopupCouponActivity target;

  /**
   * The two click-target views are kept only so unbind can remove their listeners.
   */
  private View termsView;

  private View rootView;

  public QRPopupCouponActivity_ViewBinding(final QRPopupCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExpiration = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'tvExpiration'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_terms, "method 'onTermsClick'");
    termsView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one fast double tap does not call
    // the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "method 'onRootClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootClick();
      }
    });
  }

  @Override
  public void unbind() {
    QRPopupCouponActivity target = this.target;
    // Clearing target marks the binding as spent, so any later unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvTitle = null;
    target.tvExpiration = null;
    target.tvCode = null;
    target.ivQR = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    termsView.setOnClickListener(null);
    termsView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
