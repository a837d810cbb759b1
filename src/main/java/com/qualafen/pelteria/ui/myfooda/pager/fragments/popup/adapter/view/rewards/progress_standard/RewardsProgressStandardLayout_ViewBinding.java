/*
 * Attaches the points circle and two text views of a RewardsProgressStandardLayout, and routes
 * clicks on the open_popup_rewards_layout view to onOpenRewardsClick through a debouncing
 * listener. The clickable view is kept in a field because unbind must clear its listener as well
 * as the three view fields. Calling unbind on an already cleared binding throws
 * IllegalStateException.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.progress_standard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.view.PointsCircleView;

public class RewardsProgressStandardLayout_ViewBinding implements Unbinder {
  private RewardsProgressStandardLayout target;

  private View view;

  public RewardsProgressStandardLayout_ViewBinding(final RewardsProgressStandardLayout target,
      View source) {
    this.target = target;

    target.pointsCircleView = Utils.findRequiredViewAsType(source, R.id.pcv, "field 'pointsCircleView'", PointsCircleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_rewards_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_rewards_content, "field 'tvContent'", TextView.class);
    // The message names the method, not a field, because this view is looked up only for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.open_popup_rewards_layout, "method 'onOpenRewardsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenRewardsClick();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsProgressStandardLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsCircleView = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener stops later taps from calling into the unbound layout.
    view.setOnClickListener(null);
    view = null;
  }
}
