/*
 * Binds tvPoints and makes the whole source view clickable, sending clicks to onItemClick. Unbind
 * clears the field, removes the listener and may run only once.
 */
package com.qualafen.pelteria.ui.order_details.list.view.points_earned;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PointsEarnedItemView_ViewBinding implements Unbinder {
  private PointsEarnedItemView target;

  private View clickTargetView;

  public PointsEarnedItemView_ViewBinding(final PointsEarnedItemView target, View source) {
    this.target = target;

    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    clickTargetView = source;
    // The debouncing listener drops any click that arrives before it re-enables itself on a later
    // frame, so a rapid repeat tap does not call onItemClick twice.
    clickTargetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    PointsEarnedItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoints = null;

    // Removing the listener stops the view from calling into a target whose fields are now null.
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }
}
