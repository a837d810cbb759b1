/*
 * Looks up tv_name and tv_amount in the source view and assigns them to the target's tvName and
 * tvAmount. unbind nulls both fields and the target, and throws if it is called a second time.
 */
package com.qualafen.pelteria.ui.order_details.list.view.pricing_container.list.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class PricingLineItemView_ViewBinding implements Unbinder {
    private PricingLineItemView target;

    public PricingLineItemView_ViewBinding(PricingLineItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        PricingLineItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAmount = null;
    }
}
