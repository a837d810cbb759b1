/*
 * Wires RestaurantItemView's tvName to the tv_name child of the source view and clears it again on
 * unbind; each instance can be unbound only once.
 */
package com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.restaurant_name;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class RestaurantItemView_ViewBinding implements Unbinder {
  private RestaurantItemView target;

  public RestaurantItemView_ViewBinding(RestaurantItemView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantItemView target = this.target;
    // A second unbind call throws rather than doing nothing, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
