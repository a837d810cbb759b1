/*
 * Looks up the name and price text views and the selection checkbox of an option row holder and
 * stores them in its fields. unbind drops all three and the target, and throws
 * IllegalStateException when called a second time.
 */
package com.qualafen.pelteria.ui.evnerel.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class MenuItemAdapter$OptionalItemViewHolder_ViewBinding implements Unbinder {
    private MenuItemAdapter.OptionalItemViewHolder target;

    public MenuItemAdapter$OptionalItemViewHolder_ViewBinding(MenuItemAdapter.OptionalItemViewHolder target,
                                                              View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        // The view under cb_selected must be a CheckBox, not merely present; a view of another
        // type fails here with an error naming the field.
        target.selected = Utils.findRequiredViewAsType(source, R.id.cb_selected, "field 'selected'", CheckBox.class);
    }

    @Override
    public void unbind() {
        MenuItemAdapter.OptionalItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.price = null;
        target.selected = null;
    }
}
