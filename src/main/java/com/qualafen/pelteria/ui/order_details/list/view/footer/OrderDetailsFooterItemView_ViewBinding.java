/*
 * Connects the footer view's fields and its cancel-order click to views found in the inflated
 * layout, and undoes that on unbind. The constructor binds once per target, and unbind may then
 * run only once.
 */
package com.qualafen.pelteria.ui.order_details.list.view.footer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OrderDetailsFooterItemView_ViewBinding implements Unbinder {
  private OrderDetailsFooterItemView target;

  private View cancelOrderView;

  public OrderDetailsFooterItemView_ViewBinding(final OrderDetailsFooterItemView target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView, so a layout
    // mismatch fails at bind time rather than at first use.
    target.tvCommissionFee = Utils.findRequiredViewAsType(source, R.id.tv_commission_fee, "field 'tvCommissionFee'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onCancelOrderClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    // Kept so that unbind can still detach the click listener after the target's own field has
    // been cleared.
    cancelOrderView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a fast double tap calls onCancelOrderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelOrderClick();
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsFooterItemView target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommissionFee = null;
    target.tvOrderNumber = null;
    target.tvContactUs = null;
    target.tvCancelOrder = null;
    target.tvShare = null;

    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}
