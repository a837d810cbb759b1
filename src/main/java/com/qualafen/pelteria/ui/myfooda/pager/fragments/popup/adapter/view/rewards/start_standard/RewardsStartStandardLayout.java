/*
 * Card view in which only the child popup_rewards_start_layout, not the card itself, forwards taps
 * to presenter.onStartEarningClicked. ButterKnife.bind runs in onFinishInflate, after the XML
 * children exist, so the child can be found. presenter must be set, for example through inject,
 * before a tap.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.start_standard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import dagger.android.AndroidInjector;

public class RewardsStartStandardLayout extends CardView implements VendorItemView {
    
    PopupListItem presenter;
    
    public RewardsStartStandardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void inject(AndroidInjector<RewardsStartStandardLayout> injector) {
        injector.inject(this);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
    
    @OnClick(R.id.popup_rewards_start_layout)
    void onStartEarningClick() {
        presenter.onStartEarningClicked();
    }
}
