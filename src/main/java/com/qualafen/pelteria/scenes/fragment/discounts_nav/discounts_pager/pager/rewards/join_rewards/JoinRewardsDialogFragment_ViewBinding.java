/*
 * Connects a JoinRewardsDialogFragment to its inflated layout. The constructor looks up the views
 * by id, stores them in the fragment's fields, and installs listeners that forward focus changes
 * and clicks to the fragment's handler methods. It keeps its own references to the views it
 * listens on, so unbind can later detach those listeners and clear the fragment's fields.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

public class JoinRewardsDialogFragment_ViewBinding implements Unbinder {
    private JoinRewardsDialogFragment target;

    private View phoneNumberView;

    private View saveButtonView;

    private View cancelButtonView;

    public JoinRewardsDialogFragment_ViewBinding(final JoinRewardsDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id or the view has another type; the string names
        // the field in that error.
        target.tilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number_l, "field 'tilPhoneNumber'", TextInputLayout.class);
        // One lookup serves both the field and the focus listener, so the description names both.
        view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onFocusChange'");
        target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        phoneNumberView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveClicked'");
        saveButtonView = view;
        // The debouncing listener drops a click that arrives before a previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        JoinRewardsDialogFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind hit the check above.
        this.target = null;


        target.tilPhoneNumber = null;
        target.etPhoneNumber = null;

        // Removing the listeners stops these views from calling into, and holding on to, the
        // fragment after unbind.
        phoneNumberView.setOnFocusChangeListener(null);
        phoneNumberView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
