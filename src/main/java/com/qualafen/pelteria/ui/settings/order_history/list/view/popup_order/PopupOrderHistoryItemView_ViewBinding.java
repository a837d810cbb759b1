/*
 * Wires a PopupOrderHistoryItemView to its child views and click handlers, and undoes that in
 * unbind. The constructor looks up each child in rootView1 and stores it in the view's fields. It
 * then puts click listeners on the feedback button and on rootView1 itself that call the matching
 * methods of the view. References to those two views are kept so unbind can remove the listeners.
 */
package com.qualafen.pelteria.ui.settings.order_history.list.view.popup_order;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupOrderHistoryItemView_ViewBinding implements Unbinder {
  private PopupOrderHistoryItemView target;

  private View rootView;

  private View feedbackButton;

  public PopupOrderHistoryItemView_ViewBinding(final PopupOrderHistoryItemView target,
      View rootView1) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(rootView1, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.tvRestaurants = Utils.findRequiredViewAsType(rootView1, R.id.tv_restaurants, "field 'tvRestaurants'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(rootView1, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvVisitedTime = Utils.findRequiredViewAsType(rootView1, R.id.tv_visited_time, "field 'tvVisitedTime'", TextView.class);
    target.tvRewardsPoints = Utils.findRequiredViewAsType(rootView1, R.id.tv_rewards_points, "field 'tvRewardsPoints'", TextView.class);
    target.ivRewards = Utils.findRequiredView(rootView1, R.id.iv_rewards, "field 'ivRewards'");
    View view;
    // The description names both the field and the method because this one lookup serves the
    // btLeaveFeedback field and the onLeaveFeedbackClicked handler.
    view = Utils.findRequiredView(rootView1, R.id.bt_leave_feedback, "field 'btLeaveFeedback' and method 'onLeaveFeedbackClicked'");
    target.btLeaveFeedback = view;
    feedbackButton = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaveFeedbackClicked();
      }
    });
    target.tvOrderItems = Utils.findRequiredViewAsType(rootView1, R.id.tv_order_items, "field 'tvOrderItems'", TextView.class);
    this.rootView = rootView1;
    rootView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopupOrderHistoryItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PopupOrderHistoryItemView target = this.target;
    // Clearing target first makes a second unbind throw rather than null out the fields again or
    // touch listeners already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tvRestaurants = null;
    target.tvTotalPrice = null;
    target.tvVisitedTime = null;
    target.tvRewardsPoints = null;
    target.ivRewards = null;
    target.btLeaveFeedback = null;
    target.tvOrderItems = null;

    feedbackButton.setOnClickListener(null);
    feedbackButton = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
