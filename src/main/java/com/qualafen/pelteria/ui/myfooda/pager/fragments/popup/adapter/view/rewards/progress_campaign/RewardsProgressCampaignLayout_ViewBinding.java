/*
 * Binds the three child views of a RewardsProgressCampaignLayout by id and installs a debouncing
 * click listener on the source view that calls onViewRewardsClicked. unbind reverses both steps
 * and throws if it is called a second time.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.progress_campaign;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class RewardsProgressCampaignLayout_ViewBinding implements Unbinder {
  private RewardsProgressCampaignLayout target;

  /**
   * Holds the source view only so unbind can remove the listener set on it.
   */
  private View view;

  public RewardsProgressCampaignLayout_ViewBinding(final RewardsProgressCampaignLayout target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btNavigation = Utils.findRequiredViewAsType(source, R.id.bt_navigation, "field 'btNavigation'", Button.class);
    // the click handler is bound to the root view itself
    view = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRewardsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RewardsProgressCampaignLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoints = null;
    target.tvContent = null;
    target.btNavigation = null;

    view.setOnClickListener(null);
    view = null;
  }
}
