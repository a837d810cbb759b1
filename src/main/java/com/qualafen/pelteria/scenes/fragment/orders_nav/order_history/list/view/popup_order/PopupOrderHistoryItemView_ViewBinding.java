/*
 * Connects a popup history row to its layout. It finds eight views by id, stores them in the row's
 * fields and attaches two click listeners, one on the feedback button and one on the row itself.
 * It keeps both clicked views so unbind can detach their listeners, and unbind throws if it is
 * called twice.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.popup_order;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupOrderHistoryItemView_ViewBinding implements Unbinder
{
    private PopupOrderHistoryItemView target;
    private View btLeaveFeedbackview;
    private View rootView;

    public PopupOrderHistoryItemView_ViewBinding(final PopupOrderHistoryItemView target, View source)
    {
        this.target = target;
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        target.tvRestaurants = Utils.findRequiredViewAsType(source, R.id.tv_restaurants, "field 'tvRestaurants'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvVisitedTime = Utils.findRequiredViewAsType(source, R.id.tv_visited_time, "field 'tvVisitedTime'", TextView.class);
        target.tvRewardsPoints = Utils.findRequiredViewAsType(source, R.id.tv_rewards_points, "field 'tvRewardsPoints'", TextView.class);
        // The rewards icon is looked up as a plain View, with no type check.
        target.ivRewards = Utils.findRequiredView(source, R.id.iv_rewards, "field 'ivRewards'");
        View view;
        // The error text names both the field and the click method, since this one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.bt_leave_feedback, "field 'btLeaveFeedback' and method 'onLeaveFeedbackClicked'");
        target.btLeaveFeedback = view;
        btLeaveFeedbackview = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onLeaveFeedbackClicked();
            }
        });
        target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tv_order_items, "field 'tvOrderItems'", TextView.class);
        rootView = source;
        // A tap on the feedback button is handled by the button, since a clickable child takes the
        // touch, so this row listener does not also fire for it.
        source.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPopupOrderHistoryItemClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        PopupOrderHistoryItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call throw instead of running twice.
        this.target = null;
        target.clRoot = null;
        target.tvRestaurants = null;
        target.tvTotalPrice = null;
        target.tvVisitedTime = null;
        target.tvRewardsPoints = null;
        target.ivRewards = null;
        target.btLeaveFeedback = null;
        target.tvOrderItems = null;

        // Removing both listeners stops taps from reaching the row after unbind.
        btLeaveFeedbackview.setOnClickListener(null);
        btLeaveFeedbackview = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
