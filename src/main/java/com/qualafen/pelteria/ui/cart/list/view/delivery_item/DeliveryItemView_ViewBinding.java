/*
 * Connects a DeliveryItemView to its child views, looking each one up in source by id and casting
 * it to the field's type. The constructor fills the target's fields and attaches a debounced click
 * listener to the overflow button and a long-click listener to the order item container. Both
 * listener views are kept here, so that unbind can detach them and null the target's fields.
 * unbind may run only once per binding.
 */
package com.qualafen.pelteria.ui.cart.list.view.delivery_item;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class DeliveryItemView_ViewBinding implements Unbinder {
    private DeliveryItemView target;
    private View overflowMenuView;
    private View orderItemView;

    public DeliveryItemView_ViewBinding(final DeliveryItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source, so any layout used with
        // this view must contain every one of these ids.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_food_item_name, "field 'tvName'",
                TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_overflow_menu, "field 'overflowMenu' and method 'onOverflowMenuClicked'" );
        target.overflowMenu = Utils.castView(view, R.id.bt_overflow_menu, "field 'overflowMenu'", ImageButton.class);
        overflowMenuView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has
        // finished, so a fast double tap calls onOverflowMenuClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverflowMenuClicked();
            }
        });
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb_image, "field 'ivThumb'",
                ImageView.class);
        target.llOrderOptions = Utils.findRequiredViewAsType(source, R.id.ll_order_item_options, "field 'llOrderOptions'",
                LinearLayout.class);
        target.divider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'divider'");
        target.lastDivider = Utils.findRequiredView(source, R.id.last_bottom_divider, "field 'lastDivider'");
        // v_order_item is looked up only to attach the long-click listener and is not kept in any
        // field of the target.
        view = Utils.findRequiredView(source, R.id.v_order_item, "method 'onLongClick'");
        orderItemView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The target's result is returned unchanged, so while the view is not ready the
                // long-press goes unconsumed.
                return target.onLongClick();
            }
        });
    }

    @Override
    public void unbind() {
        DeliveryItemView target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared just
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAmount = null;
        target.overflowMenu = null;
        target.ivThumb = null;
        target.llOrderOptions = null;
        target.divider = null;
        target.lastDivider = null;

        // Listeners are removed so that the views no longer hold the target through their
        // anonymous handlers.
        overflowMenuView.setOnClickListener(null);
        overflowMenuView = null;
        orderItemView.setOnLongClickListener(null);
        orderItemView = null;
    }
}
