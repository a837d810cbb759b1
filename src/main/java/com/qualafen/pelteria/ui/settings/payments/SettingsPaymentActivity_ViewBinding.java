/*
 * Connects SettingsPaymentActivity's view fields to the views in its inflated layout and sends
 * taps on the edit button and floating action button to the activity's onEditClicked and
 * onFabClicked. The constructor runs the base drawer binding first, then looks up each required
 * view by id. It keeps the two clickable views so their listeners can be detached later. unbind
 * reverses this: it nulls the activity's fields, removes both listeners and then lets the base
 * class release its own bindings, and it may run only once per instance.
 */
package com.qualafen.pelteria.ui.settings.payments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity_ViewBinding;

public class SettingsPaymentActivity_ViewBinding extends AbsDrawerActivity_ViewBinding {

    /**
     * Becomes null when unbind runs, and that null is what makes a second unbind call fail.
     */
    private SettingsPaymentActivity target;

    private View editButtonView;

    private View fabView;

    public SettingsPaymentActivity_ViewBinding(SettingsPaymentActivity settingsPaymentActivity, View view) {
        super(settingsPaymentActivity, view);
        this.target = settingsPaymentActivity;
        // Utils.findRequiredViewAsType throws if the id is absent or the view has another type,
        // naming the quoted field in the message, so a layout mismatch fails at bind time rather
        // than as a later null.
        settingsPaymentActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv_payments, "field 'rv'", RecyclerView.class);
        settingsPaymentActivity.emptyPaymentsTv = Utils.findRequiredViewAsType(view, R.id.tv_empty_payments, "field 'emptyPaymentsTv'", TextView.class);
        // One lookup serves both the btEdit field and the click handler, which is why the
        // description string names both.
        View findRequiredView = Utils.findRequiredView(view, R.id.edit_btn, "field 'btEdit' and method 'onEditClicked'");
        settingsPaymentActivity.btEdit = Utils.castView(findRequiredView, R.id.edit_btn, "field 'btEdit'", Button.class);
        this.editButtonView = findRequiredView;
        // ButterKnife's debouncing listener drops a second tap that arrives before the first has
        // been handled, so a quick double tap calls onEditClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                settingsPaymentActivity.onEditClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.fab, "field 'fab' and method 'onFabClicked'");
        settingsPaymentActivity.fab = Utils.castView(findRequiredView2, R.id.fab, "field 'fab'", FloatingActionButton.class);
        this.fabView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                settingsPaymentActivity.onFabClicked();
            }
        });
        settingsPaymentActivity.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SettingsPaymentActivity settingsPaymentActivity = this.target;
        // A null target means unbind already ran, so a repeat call fails loudly instead of doing
        // nothing.
        if (settingsPaymentActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        settingsPaymentActivity.rv = null;
        settingsPaymentActivity.emptyPaymentsTv = null;
        settingsPaymentActivity.btEdit = null;
        settingsPaymentActivity.fab = null;
        settingsPaymentActivity.rootLayout = null;
        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // the activity.
        this.editButtonView.setOnClickListener(null);
        this.editButtonView = null;
        this.fabView.setOnClickListener(null);
        this.fabView = null;
        // The base drawer bindings are released last, after this subclass's own fields and
        // listeners.
        super.unbind();
    }
}
