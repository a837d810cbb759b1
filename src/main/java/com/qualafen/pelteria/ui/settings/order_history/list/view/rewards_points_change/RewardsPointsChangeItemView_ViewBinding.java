/*
 * Assigns the four TextViews of a RewardsPointsChangeItemView by looking them up by id in source,
 * and clears them again in unbind. A missing view, or one that is not a TextView, makes the
 * constructor throw with the field named in the message.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.rewards_points_change;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class RewardsPointsChangeItemView_ViewBinding implements Unbinder {
  private RewardsPointsChangeItemView target;

  public RewardsPointsChangeItemView_ViewBinding(RewardsPointsChangeItemView target, View source) {
    this.target = target;

    target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPointsValue = Utils.findRequiredViewAsType(source, R.id.tv_points_value, "field 'tvPointsValue'", TextView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardsPointsChangeItemView target = this.target;
    // The null check catches a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummaryTitle = null;
    target.tvDate = null;
    target.tvPointsValue = null;
    target.tvCouponValue = null;
  }
}
