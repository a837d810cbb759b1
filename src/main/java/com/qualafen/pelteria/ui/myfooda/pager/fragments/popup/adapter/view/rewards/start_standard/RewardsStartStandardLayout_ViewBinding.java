/*
 * Finds popup_rewards_start_layout inside the inflated RewardsStartStandardLayout and routes its
 * debounced clicks to onStartEarningClick. unbind removes that listener.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.start_standard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class RewardsStartStandardLayout_ViewBinding implements Unbinder {
    private RewardsStartStandardLayout target;
    
    private View sourceView;
    
    public RewardsStartStandardLayout_ViewBinding(final RewardsStartStandardLayout target, View source) {
        this.target = target;
        
        // findRequiredView throws if the id is absent, and the quoted text names the bound method
        // in that error.
        sourceView = Utils.findRequiredView(source, R.id.popup_rewards_start_layout, "method 'onStartEarningClick'");
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartEarningClick();
            }
        });
    }
    
    @Override
    public void unbind() {
        // Calling unbind twice fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
