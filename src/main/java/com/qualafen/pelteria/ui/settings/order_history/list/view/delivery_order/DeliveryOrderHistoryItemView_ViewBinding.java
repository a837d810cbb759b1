/*
 * Fills the delivery row's four text views from the row's own hierarchy and makes the whole row
 * clickable through a debounced listener that calls the row's click handler; unbind clears the
 * fields and detaches that listener. It has no base binding, so nothing is chained on unbind.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.delivery_order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class DeliveryOrderHistoryItemView_ViewBinding implements Unbinder {
  private DeliveryOrderHistoryItemView target;

  /**
   * The row's root view, kept so unbind can remove its listener.
   */
  private View itemView;

  public DeliveryOrderHistoryItemView_ViewBinding(final DeliveryOrderHistoryItemView target,
      View source) {
    this.target = target;

    View view;
    target.tvRestaurants = Utils.findRequiredViewAsType(source, R.id.tv_restaurants, "field 'tvRestaurants'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tv_order_items, "field 'tvOrderItems'", TextView.class);
    // The listener goes on source itself, not on a child, so the click area is the full row.
    view = source;
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryOrderHistoryItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryOrderHistoryItemView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.tvRestaurants = null;
    target.tvTotalPrice = null;
    target.tvDeliveryTime = null;
    target.tvOrderItems = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
