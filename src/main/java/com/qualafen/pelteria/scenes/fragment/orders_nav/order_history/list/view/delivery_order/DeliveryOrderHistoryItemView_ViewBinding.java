/*
 * Connects a delivery history row to its layout: looks up the four text views by id, stores them
 * in the row's fields and makes the whole row clickable. unbind reverses both steps and throws if
 * it is called a second time.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.delivery_order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class DeliveryOrderHistoryItemView_ViewBinding implements Unbinder
{
    private DeliveryOrderHistoryItemView target;
    private View sourceView;

    public DeliveryOrderHistoryItemView_ViewBinding(final DeliveryOrderHistoryItemView target, View source)
    {
        this.target = target;
        // Throws if the id is missing or the view is not a TextView; the quoted text names the
        // field in that error.
        target.tvRestaurants = Utils.findRequiredViewAsType(source, R.id.tv_restaurants, "field 'tvRestaurants'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tv_order_items, "field 'tvOrderItems'", TextView.class);
        sourceView = source;
        // The listener goes on the source view itself, so a tap anywhere on the row reaches the
        // click handler; the debouncing listener drops rapid repeat taps.
        source.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onDeliveryOrderHistoryItemClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        DeliveryOrderHistoryItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call throw instead of running twice.
        this.target = null;
        target.tvRestaurants = null;
        target.tvTotalPrice = null;
        target.tvDeliveryTime = null;
        target.tvOrderItems = null;

        // Removing the listener stops taps from reaching the row after unbind.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
