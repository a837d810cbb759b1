/*
 * Shows one reward as a clickable card that a RewardsPresenter drives. setRecord passes the record
 * to the presenter, which answers through the RewardsView methods to fill the texts and to switch
 * between the loading, claimable and locked looks. Window attach and detach and card clicks are
 * forwarded to the presenter, so presenter must be set before setRecord is called or the view is
 * attached. The text colors read after inflation let setClaimEnabled undo the greying that
 * setLockedVisible applies.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view;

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

import dagger.android.AndroidInjector;
import app.model.timing.TimedRecord;
import di.module.RewardsPresenter;
import di.module.RewardsView;

public class PopupRewardView extends CardView implements RewardsView {
    @BindView(R.id.reward_image)
    ImageView rewardIv;

    @BindView(R.id.reward_value_text)
    TextView rewardValueTv;

    @BindView(R.id.reward_points_text)
    TextView rewardPointsTv;

    @BindView(R.id.redeem_reward_bt)
    Button btRedeemReward;

    RewardsPresenter presenter;

    /**
     * Text colors as inflated from the layout, kept so setClaimEnabled can restore them.
     */
    private ColorStateList defaultValueColors;
    private ColorStateList defaultPointsColors;

    /**
     * Two-argument constructor used when the card is inflated from XML.
     */
    public PopupRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inject(AndroidInjector<PopupRewardView> injector) {
        injector.inject(this);
    }

    public void setRecord(TimedRecord record) {
        presenter.setData(record);
    }

    @Override
    public void showError() {
        // Re-enables the card that showLoading disabled, so it can be tapped again.
        setEnabled(true);
    }

    @Override
    public void showLoading() {
        // Disables the card while loading; the click listener is on this card, and a disabled view
        // does not fire it.
        setEnabled(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter hears of the detach before the superclass handles it.
        presenter.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the child views and the card's own click; this must run before the color reads
        // below, which need rewardValueTv and rewardPointsTv.
        ButterKnife.bind(this);
        defaultValueColors = rewardValueTv.getTextColors();
        defaultPointsColors = rewardPointsTv.getTextColors();
    }

    @Override
    public void showRewards(String rewardValue, String rewardPoints, String redeemStatus) {
        rewardValueTv.setText(rewardValue);
        rewardPointsTv.setText(rewardPoints);
        btRedeemReward.setText(redeemStatus);
    }

    /**
     * With no id, the click is bound to the card itself, so a tap anywhere on it reaches the
     * presenter.
     */
    @OnClick
    public void onRewardCardClicked() {
        presenter.onClaimClicked();
    }

    @Override
    public void setClaimEnabled(boolean canClaimNow) {
        rewardIv.setImageResource(canClaimNow ? R.drawable.ic_reward_large : R.drawable.ic_lock);
        // Removes the grey filter that setLockedVisible may have put on the image.
        rewardIv.clearColorFilter();
        btRedeemReward.setTextColor(canClaimNow ?
                                    ContextCompat.getColor(getContext(), R.color.pelteria_text_blue) :
                                    ContextCompat.getColor(getContext(), R.color.gray_medium));
        // Undoes what setLockedVisible may have done to the texts and the button.
        rewardValueTv.setTextColor(defaultValueColors);
        rewardPointsTv.setTextColor(defaultPointsColors);
        btRedeemReward.setEnabled(true);
        // setLockedVisible disables both the button and the card; both are turned back on here.
        setEnabled(true);
    }

    @Override
    public void setLockedVisible(boolean isLockedVisible) {
        // True shows the reward image and false shows the lock; either way, the filter below greys
        // the image.
        rewardIv.setImageResource(isLockedVisible ? R.drawable.ic_reward_large : R.drawable.ic_lock);

        int color = ContextCompat.getColor(getContext(), R.color.grey_light_filter);
        // MULTIPLY scales each color channel of the image by the filter color's channel, so the
        // icon is darkened toward that grey.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color,
                                                                                PorterDuff.Mode.MULTIPLY);
        rewardIv.setColorFilter(porterDuffColorFilter);

        rewardValueTv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark_filter));
        rewardPointsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light_filter));
        btRedeemReward.setTextColor(ContextCompat.getColor(getContext(),
                isLockedVisible ? R.color.grey_medium_filter : R.color.grey_light_filter));

        // Disabling both the button and the card blocks claims until setClaimEnabled enables them
        // again.
        btRedeemReward.setEnabled(false);
        setEnabled(false);
    }
}
