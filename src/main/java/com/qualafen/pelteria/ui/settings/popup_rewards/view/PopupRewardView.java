/*
 * Renders one reward as a clickable card. setReward stores the item, picks the image, applies a
 * full-colour or greyed style based on availability, and then sets the card's enabled state from
 * the item. A click on the card reaches the listener either as a claim by id or as a locked-reward
 * notice with points and value. Original text colours are captured after inflation so the greyed
 * style can be undone when the card is given a new reward.
 */
package com.qualafen.pelteria.ui.settings.popup_rewards.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.settings.popup_rewards.RewardActionListener;
import com.qualafen.pelteria.ui.settings.popup_rewards.list.model.RewardItem;
import dagger.android.AndroidInjector;

public class PopupRewardView extends CardView {

    @BindView(R.id.reward_image)
    ImageView rewardIv;
    @BindView(R.id.reward_value_text)
    TextView rewardValueTv;
    @BindView(R.id.reward_points_text)
    TextView rewardPointsTv;
    @BindView(R.id.redeem_reward_bt)
    Button btRedeemReward;

    /**
     * Receives the claim and locked-reward callbacks; it must be set before the card is clicked.
     */
    RewardActionListener listener;

    /**
     * Set by setReward and read by the click, text and style methods, so setReward must run before
     * any of them.
     */
    private RewardItem reward;

    /**
     * Text colours from the layout, kept so applyUnlockedStyle can undo the grey that
     * applyLockedStyle sets.
     */
    private ColorStateList defaultValueColors;
    private ColorStateList defaultPointsColors;

    @OnClick
    public void onRewardCardClicked() {
        redeem();
    }

    /**
     * Unlocked rewards are claimed by id; others report their points and value, e.g. a locked item
     * worth 500 points calls onLockedRewardClicked(500, its value).
     */
    private void redeem() {
        if (reward.isUnlocked()) {
            listener.onClaimReward(reward.getId());
        } else {
            listener.onLockedRewardClicked(reward.getPoints(), reward.getValue());
        }
    }

    public PopupRewardView(Context context) {
        super(context);
    }

    public PopupRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void inject(AndroidInjector<PopupRewardView> injector) {
        injector.inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Captured right after binding and before any style is applied, so they hold the layout's
        // own colours.
        defaultValueColors = rewardValueTv.getTextColors();
        defaultPointsColors = rewardPointsTv.getTextColors();
    }

    private void bindRewardText() {
        // The label follows isUnlocked, not availability, so an available reward that is not
        // unlocked still reads as locked.
        btRedeemReward.setText(
                reward.isUnlocked() ?
                        getContext().getString(R.string.claim_now) :
                        getContext().getString(R.string.locked)
        );

        rewardValueTv.setText(
                String.format(
                        getContext().getString(R.string.reward_coupon_value),
                        reward.getValue()
                )
        );

        // Points are turned into a String before formatting, so the num_points pattern receives
        // text.
        rewardPointsTv.setText(
                String.format(
                        getContext().getString(R.string.num_points),
                        String.valueOf(reward.getPoints())
                )
        );
    }

    private void applyLockedStyle() {
        // MULTIPLY with a light grey tints every image pixel toward grey.
        PorterDuffColorFilter lockedFilter = new PorterDuffColorFilter(
                ContextCompat.getColor(getContext(), R.color.grey_light_filter),
                PorterDuff.Mode.MULTIPLY
        );
        rewardIv.setColorFilter(lockedFilter);
        rewardValueTv.setTextColor(
                ContextCompat.getColor(getContext(), R.color.grey_dark_filter)
        );
        rewardPointsTv.setTextColor(
                ContextCompat.getColor(getContext(), R.color.grey_light_filter)
        );
        // Even in the greyed style, the button text colour depends on isUnlocked: medium grey when
        // unlocked, light grey otherwise.
        int textColor = reward.isUnlocked() ? R.color.grey_medium_filter : R.color.grey_light_filter;
        btRedeemReward.setTextColor(ContextCompat.getColor(getContext(),textColor));

        btRedeemReward.setEnabled(false);
        bindRewardText();
        // setReward calls setEnabled again right after this method, so the card's final state
        // comes from isEnabled, not from this call.
        setEnabled(false);
    }

    private void applyUnlockedStyle() {
        rewardIv.clearColorFilter();
        rewardValueTv.setTextColor(defaultValueColors);
        rewardPointsTv.setTextColor(defaultPointsColors);
        btRedeemReward.setEnabled(true);

        // Only rewards that are available but not unlocked lose the button background; unlocked
        // ones keep whatever background they have.
        if (!reward.isUnlocked()) {
            btRedeemReward.setBackground(null);
        }

        // Blue text for claimable rewards, medium gray for available ones that are not unlocked.
        int textColor = reward.isUnlocked() ? R.color.pelteria_text_blue : R.color.gray_medium;
        btRedeemReward.setTextColor(ContextCompat.getColor(getContext(),textColor));

        bindRewardText();
    }


    public void setReward(RewardItem reward) {
        // Stored first because the style and text methods called below read this field.
        this.reward = reward;
        // drawable resources for the unlocked and the locked reward image
        rewardIv.setImageResource(
                reward.isUnlocked() ? R.drawable.ic_reward_large : R.drawable.ic_lock
        );

        // Availability picks the style; e.g. available and unlocked gives no filter, default
        // colours, and an enabled button labelled claim_now in blue.
        if (reward.isAvailable()) {
            applyUnlockedStyle();
        } else {
            applyLockedStyle();
        }
        // Runs last so it overrides the setEnabled(false) from applyLockedStyle.
        setEnabled(reward.isEnabled());
    }

}
