/*
 * Binds an option row's name and price text views by id, and clears them again on unbind, which
 * throws if called a second time.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.order_options;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OrderOptionView_ViewBinding implements Unbinder
{
    private OrderOptionView target;

    public OrderOptionView_ViewBinding(OrderOptionView target, View source)
    {
        this.target = target;
        // Fails with an error naming the field when the id is absent from the layout or is not a
        // TextView.
        target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
        target.tvOptionPrice = Utils.findRequiredViewAsType(source, R.id.tv_option_price, "field 'tvOptionPrice'", TextView.class);
    }

    @Override
    public void unbind()
    {
        OrderOptionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvOptionName = null;
        target.tvOptionPrice = null;
    }
}
