/*
 * Card view that forwards a tap anywhere on it to presenter.onStartEarningRewardsClicked.
 * ButterKnife.bind in onFinishInflate installs the click listener, and inject hands this view to a
 * Dagger injector. presenter must be set before the first tap, or the click throws a
 * NullPointerException.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.start_campaign;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.AndroidInjector;

public class RewardsStartCampaignLayout extends CardView implements VendorItemView {
    
    PopupListItem presenter;
    
    public RewardsStartCampaignLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void inject(AndroidInjector<RewardsStartCampaignLayout> injector) {
        injector.inject(this);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
    
    // Bound to the whole layout
    @OnClick
    public void onStartEarningRewardsClicked() {
        presenter.onStartEarningRewardsClicked();
    }
}
