/*
 * Binds rvPricingItems of a PricingContainerItemView to the R.id.rv_pricing_items view in the
 * source hierarchy, and clears that field again on unbind.
 */
package com.qualafen.pelteria.ui.order_details.list.view.pricing_container;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PricingContainerItemView_ViewBinding implements Unbinder {
    private PricingContainerItemView target;

    public PricingContainerItemView_ViewBinding(PricingContainerItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
        target.rvPricingItems = Utils.findRequiredViewAsType(source, R.id.rv_pricing_items, "field 'rvPricingItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PricingContainerItemView target = this.target;
        // target is nulled on the first unbind, so a second unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPricingItems = null;
    }
}
