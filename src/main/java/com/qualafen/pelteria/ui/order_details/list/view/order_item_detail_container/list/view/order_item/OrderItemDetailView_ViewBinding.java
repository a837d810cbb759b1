/*
 * Assigns the item view's four required child views from the inflated layout and nulls them on
 * unbind, which is allowed only once.
 */
package com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.order_item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OrderItemDetailView_ViewBinding implements Unbinder {
  private OrderItemDetailView target;

  public OrderItemDetailView_ViewBinding(OrderItemDetailView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so a mismatched
    // layout fails during binding rather than on first use.
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvFoodItemName = Utils.findRequiredViewAsType(source, R.id.tv_food_item_name, "field 'tvFoodItemName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The options container must be a LinearLayout. If the layout changes it to another type, this
    // check throws.
    target.llOrderOptions = Utils.findRequiredViewAsType(source, R.id.ll_order_item_options, "field 'llOrderOptions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderItemDetailView target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvFoodItemName = null;
    target.tvAmount = null;
    target.llOrderOptions = null;
  }
}
