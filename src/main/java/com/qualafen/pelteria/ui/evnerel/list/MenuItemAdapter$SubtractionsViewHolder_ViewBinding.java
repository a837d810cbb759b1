/*
 * Binds the subtractions text field of its holder and forwards every text change to the holder's
 * onSubtractionsTextChanged. The found view and the watcher are kept so unbind can detach exactly
 * the watcher it added. unbind then nulls them and the field, and a second call throws
 * IllegalStateException.
 */
package com.qualafen.pelteria.ui.evnerel.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.qualafen.pelteria.R;

public class MenuItemAdapter$SubtractionsViewHolder_ViewBinding implements Unbinder {
    private MenuItemAdapter.SubtractionsViewHolder target;

    private View view;
    private TextWatcher textWatcher;

    public MenuItemAdapter$SubtractionsViewHolder_ViewBinding(MenuItemAdapter.SubtractionsViewHolder target, View source) {
        this.target = target;

        View view;
        target.etSubtractions = Utils.castView(view = Utils.findRequiredView(source, R.id.et_subtractions, "field 'etSubtractions' and method 'onSubtractionsTextChanged'"), R.id.et_subtractions, "field 'etSubtractions'", TextInputEditText.class);
        // The view is kept apart from the holder's field because unbind nulls that field before it
        // removes the watcher.
        this.view = view;
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires for text set in code too, so the setText in
                // SubtractionsViewHolder.bind also reaches the listener.
                target.onSubtractionsTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
    }

    @Override
    public void unbind() {
        MenuItemAdapter.SubtractionsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSubtractions = null;

        ((TextView) view).removeTextChangedListener(textWatcher);
        textWatcher = null;
        view = null;
    }
}
