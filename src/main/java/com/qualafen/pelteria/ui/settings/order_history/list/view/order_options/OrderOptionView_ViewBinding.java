/*
 * Connects an OrderOptionView to its two TextViews by id and later drops those references. Each
 * lookup throws with the field named in the message when the id is missing or the view is not a
 * TextView. unbind clears target first, so a second call throws instead of running twice.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.order_options;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OrderOptionView_ViewBinding implements Unbinder {
  private OrderOptionView target;

  public OrderOptionView_ViewBinding(OrderOptionView target, View source) {
    this.target = target;

    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.tvOptionPrice = Utils.findRequiredViewAsType(source, R.id.tv_option_price, "field 'tvOptionPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.tvOptionPrice = null;
  }
}
