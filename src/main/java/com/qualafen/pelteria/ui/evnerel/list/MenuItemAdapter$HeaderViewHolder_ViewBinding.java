/*
 * Looks up the name, price and description text views of a header row holder inside a given view
 * and stores them in the holder's fields. unbind clears those fields and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.qualafen.pelteria.ui.evnerel.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class MenuItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private MenuItemAdapter.HeaderViewHolder target;

    public MenuItemAdapter$HeaderViewHolder_ViewBinding(MenuItemAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent or the view is
        // not a TextView, so a layout missing one of these ids breaks when the holder is created.
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuItemAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.price = null;
        target.description = null;
    }
}
