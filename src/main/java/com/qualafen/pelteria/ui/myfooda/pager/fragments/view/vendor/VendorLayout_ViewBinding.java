/*
 * Finds VendorLayout's five view fields by id inside the inflated card and routes debounced clicks
 * on the card itself to onItemClick. unbind clears the fields and the listener, and a second
 * unbind throws.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.view.vendor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class VendorLayout_ViewBinding implements Unbinder {
    private VendorLayout target;
    
    private View sourceView;
    
    public VendorLayout_ViewBinding(final VendorLayout target, View source) {
        this.target = target;
        
        // A missing id or a view of another type makes the lookup throw, and the error names the
        // field from the quoted text.
        target.tvVendorName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvVendorName'", TextView.class);
        target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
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
        // Copying the field to a local lets the views be cleared after this.target is set to null.
        VendorLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.tvVendorName = null;
        target.tvCuisine = null;
        target.tvAddress = null;
        target.ivImage = null;
        target.ivLogo = null;
        
        // The anonymous listener keeps the constructor's target, so it must be removed from the
        // view to stop clicks from reaching an unbound layout.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
