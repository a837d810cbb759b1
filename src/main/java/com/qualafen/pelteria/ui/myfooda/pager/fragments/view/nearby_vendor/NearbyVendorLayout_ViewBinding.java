/*
 * Binds NearbyVendorLayout's eight view fields to children of the inflated layout by id. It also
 * routes clicks on the whole card to onItemClick through a debouncing listener, which ignores
 * repeated taps while one is being handled. unbind reverses both steps and may be called only
 * once.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.view.nearby_vendor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class NearbyVendorLayout_ViewBinding implements Unbinder {
    private NearbyVendorLayout target;
    
    private View sourceView;
    
    public NearbyVendorLayout_ViewBinding(final NearbyVendorLayout target, View source) {
        this.target = target;
        
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'rootLayout'", ConstraintLayout.class);
        target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvVendorName'", TextView.class);
        target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvWalkTime = Utils.findRequiredViewAsType(source, R.id.tv_walk_time, "field 'tvWalkTime'", TextView.class);
        target.tvEventWindowTime = Utils.findRequiredViewAsType(source, R.id.tv_event_window_time, "field 'tvEventWindowTime'", TextView.class);
        sourceView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
    }
    
    @Override
    public void unbind() {
        // The field is copied to a local so the views can still be cleared after this.target is
        // set to null.
        NearbyVendorLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.rootLayout = null;
        target.tvVendorName = null;
        target.tvCuisine = null;
        target.tvAddress = null;
        target.ivImage = null;
        target.ivLogo = null;
        target.tvWalkTime = null;
        target.tvEventWindowTime = null;
        
        // The anonymous listener holds the constructor's target parameter, not the field. Only
        // removing the listener from the view stops clicks from reaching the unbound layout.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
