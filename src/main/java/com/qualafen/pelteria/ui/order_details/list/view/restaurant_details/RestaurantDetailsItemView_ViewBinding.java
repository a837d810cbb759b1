/*
 * Connects a RestaurantDetailsItemView to its layout. Four TextViews and the feedback button are
 * looked up by id and stored in the view's fields. The button also gets a click listener that
 * calls onLeaveFeedbackClicked. unbind undoes all of this exactly once. The button is also kept in
 * this object's own field, so its listener can still be removed after the target's fields are
 * nulled.
 */
package com.qualafen.pelteria.ui.order_details.list.view.restaurant_details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class RestaurantDetailsItemView_ViewBinding implements Unbinder {
  private RestaurantDetailsItemView target;

  private View viewBtLeaveFeedback;

  public RestaurantDetailsItemView_ViewBinding(final RestaurantDetailsItemView target, View source) {
    this.target = target;

    target.tvRestaurants = Utils.findRequiredViewAsType(source, R.id.tv_restaurants, "field 'tvRestaurants'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvSpotLocation = Utils.findRequiredViewAsType(source, R.id.tv_spot_location, "field 'tvSpotLocation'", TextView.class);
    View view;
    // Found as a plain View with no cast, because btLeaveFeedback is declared as View.
    view = Utils.findRequiredView(source, R.id.bt_leave_feedback, "field 'btLeaveFeedback' and method 'onLeaveFeedbackClicked'");
    target.btLeaveFeedback = view;
    viewBtLeaveFeedback = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap
    // yields one onLeaveFeedbackClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaveFeedbackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    final RestaurantDetailsItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestaurants = null;
    target.tvDeliveryTime = null;
    target.tvAccountName = null;
    target.tvSpotLocation = null;
    target.btLeaveFeedback = null;

    // Read from the saved field, because target.btLeaveFeedback was nulled just above. Clearing
    // the listener drops the anonymous listener's captured reference to the target.
    viewBtLeaveFeedback.setOnClickListener(null);
    viewBtLeaveFeedback = null;
  }
}
