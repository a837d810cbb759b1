/*
 * Binds three child views of OrderSuccessContainerView to its fields. There are no click handlers,
 * so unbind only clears the fields and may run once.
 */
package com.qualafen.pelteria.ui.cart.success.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OrderSuccessContainerView_ViewBinding implements Unbinder {
  private OrderSuccessContainerView target;

  public OrderSuccessContainerView_ViewBinding(OrderSuccessContainerView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted name
    // identifies the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_order_items, "field 'rv'", RecyclerView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvHeader'", TextView.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'tvFooter'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSuccessContainerView target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvHeader = null;
    target.tvFooter = null;
  }
}
