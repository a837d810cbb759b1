/*
 * Fills the four bound view fields of PopupRewardView from the source view and makes the source
 * itself call onRewardCardClicked. unbind undoes both.
 */
package com.qualafen.pelteria.ui.settings.popup_rewards.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PopupRewardView_ViewBinding implements Unbinder {
  private PopupRewardView target;

  private View cardView;

  public PopupRewardView_ViewBinding(final PopupRewardView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type.
    target.rewardIv = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'rewardIv'", ImageView.class);
    target.rewardValueTv = Utils.findRequiredViewAsType(source, R.id.reward_value_text, "field 'rewardValueTv'", TextView.class);
    target.rewardPointsTv = Utils.findRequiredViewAsType(source, R.id.reward_points_text, "field 'rewardPointsTv'", TextView.class);
    target.btRedeemReward = Utils.findRequiredViewAsType(source, R.id.redeem_reward_bt, "field 'btRedeemReward'", Button.class);
    // The card click names no id, so the listener is put on the source view itself.
    view = source;
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRewardCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below while a repeat call throws.
    PopupRewardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardIv = null;
    target.rewardValueTv = null;
    target.rewardPointsTv = null;
    target.btRedeemReward = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
