/*
 * Connects a PopupRewardView to its child views. The constructor stores the image, the two texts
 * and the button in the card's fields and puts a click listener on the card itself; unbind later
 * removes that listener and clears those fields.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view;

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
        target.rewardIv = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'rewardIv'", ImageView.class);
        target.rewardValueTv = Utils.findRequiredViewAsType(source, R.id.reward_value_text, "field 'rewardValueTv'", TextView.class);
        target.rewardPointsTv = Utils.findRequiredViewAsType(source, R.id.reward_points_text, "field 'rewardPointsTv'", TextView.class);
        target.btRedeemReward = Utils.findRequiredViewAsType(source, R.id.redeem_reward_bt, "field 'btRedeemReward'", Button.class);
        // Here source is the card itself, so its click handler covers the whole card.
        view = source;
        cardView = view;
        // Debouncing drops a click that arrives before a previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRewardCardClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PopupRewardView target = this.target;
        // A second unbind throws instead of doing nothing.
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
