/*
 * Wires the six click targets of SettingsAccountActivity to its handler methods and can later
 * detach them. The constructor finds each required view under the given root, keeps it in a field,
 * and sets a debouncing listener that calls the matching activity method. unbind clears those
 * listeners and references, then refuses a second call.
 */
package com.qualafen.pelteria.ui.settings.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SettingsAccountActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private SettingsAccountActivity target;

    private View backButton;

    private View saveButton;

    private View emailView;

    private View phoneNumberView;

    private View changePasswordButton;

    private View deleteAccountButton;

    /**
     * findRequiredView throws an exception naming the handler method if an id is missing from the
     * layout. A layout that drops one of these ids therefore fails when binding, not when clicked.
     */
    public SettingsAccountActivity_ViewBinding(final SettingsAccountActivity target, View view) {
        this.target = target;

        View saveButton;
        saveButton = Utils.findRequiredView(view, R.id.save_button, "method 'onSaveClicked'");
        this.saveButton = saveButton;
        // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable
        // runs. That state is shared by all such listeners, so two quick taps on different buttons
        // fire only the first.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
        View emailView;
        emailView = Utils.findRequiredView(view, R.id.setting_account_email, "method 'onEmailClicked'");
        this.emailView = emailView;
        emailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The email and phone handlers receive the clicked view, which they use to forward
                // the click to its parent.
                target.onEmailClicked(p0);
            }
        });
        View phoneNumberView;
        phoneNumberView = Utils.findRequiredView(view, R.id.setting_account_phone_number, "method 'onPhoneNumberClicked'");
        this.phoneNumberView = phoneNumberView;
        phoneNumberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneNumberClicked(p0);
            }
        });
        View changePasswordButton;
        changePasswordButton = Utils.findRequiredView(view, R.id.change_password, "method 'onChangePassClicked'");
        this.changePasswordButton = changePasswordButton;
        changePasswordButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePassClicked();
            }
        });
        View deleteAccountButton;
        deleteAccountButton = Utils.findRequiredView(view, R.id.delete_account, "method 'onDeleteAccountClicked'");
        this.deleteAccountButton = deleteAccountButton;
        deleteAccountButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccountClicked();
            }
        });
        View backButton;
        backButton = Utils.findRequiredView(view, R.id.bt_back, "method 'onBackClicked'");
        this.backButton = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared right after the check, so any later call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops clicks from reaching the activity after unbinding, and
        // nulling the field drops this object's reference to the view.
        saveButton.setOnClickListener(null);
        saveButton = null;

        emailView.setOnClickListener(null);
        emailView = null;

        phoneNumberView.setOnClickListener(null);
        phoneNumberView = null;

        changePasswordButton.setOnClickListener(null);
        changePasswordButton = null;

        deleteAccountButton.setOnClickListener(null);
        deleteAccountButton = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
