/*
 * Routes clicks on the layout itself to RewardsStartCampaignLayout.onStartEarningRewardsClicked
 * through a debouncing listener, which drops repeated taps that arrive while one is being handled.
 * unbind undoes that wiring.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.start_campaign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class RewardsStartCampaignLayout_ViewBinding implements Unbinder {
    private RewardsStartCampaignLayout target;
    
    private View sourceView;
    
    public RewardsStartCampaignLayout_ViewBinding(final RewardsStartCampaignLayout target, View source) {
        this.target = target;
        
        sourceView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartEarningRewardsClicked();
            }
        });
    }
    
    @Override
    public void unbind() {
        // A second unbind finds target already null and fails here instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
