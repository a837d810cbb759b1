/*
 * Links the item view's four TextView fields to children of a given view by id, and clears them
 * again in unbind. A missing child, or one of another type, makes findRequiredViewAsType throw,
 * and the quoted field name goes into that error.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_points_change;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class RewardsPointsChangeItemView_ViewBinding implements Unbinder {

    private RewardsPointsChangeItemView target;

    public RewardsPointsChangeItemView_ViewBinding(RewardsPointsChangeItemView target, View view) {
        this.target = target;

        target.tvSummaryTitle = Utils.findRequiredViewAsType(view, R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPointsValue = Utils.findRequiredViewAsType(view, R.id.tv_points_value, "field 'tvPointsValue'", TextView.class);
        target.tvCouponValue = Utils.findRequiredViewAsType(view, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardsPointsChangeItemView target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the item view's text fields are null again, so its show methods would throw
        // until it is bound anew.
        target.tvSummaryTitle = null;
        target.tvDate = null;
        target.tvPointsValue = null;
        target.tvCouponValue = null;
    }
}
