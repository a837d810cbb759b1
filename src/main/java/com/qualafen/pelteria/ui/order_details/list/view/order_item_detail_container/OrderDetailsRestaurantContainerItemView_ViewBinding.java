/*
 * Looks up the container's required RecyclerView and clears it on unbind, which may run only once.
 */
package com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OrderDetailsRestaurantContainerItemView_ViewBinding implements Unbinder {
  private OrderDetailsRestaurantContainerItemView target;

  public OrderDetailsRestaurantContainerItemView_ViewBinding(
      OrderDetailsRestaurantContainerItemView target, View source) {
    this.target = target;

    // Throws if rv_restaurant_items is absent or is not a RecyclerView.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_items, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsRestaurantContainerItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.rvItems = null;
  }
}
