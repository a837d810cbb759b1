/*
 * Finds the name, required and container views inside an OptionGroupView and assigns them to its
 * fields. unbind clears the three fields and the target, and throws IllegalStateException if
 * called again.
 */
package com.qualafen.pelteria.ui.evnerel.list.view.optiongroup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class OptionGroupView_ViewBinding implements Unbinder {
    private OptionGroupView target;

    public OptionGroupView_ViewBinding(OptionGroupView target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        // The container is typed only as ViewGroup, so any layout class under
        // ll_optionals_container is accepted.
        target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_optionals_container, "field 'optionsContainer'", ViewGroup.class);
        target.required = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'required'", TextView.class);
    }

    @Override
    public void unbind() {
        OptionGroupView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.optionsContainer = null;
        target.required = null;
    }
}
