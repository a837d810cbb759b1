/*
 * Runs the account settings screen as the passive view half of a presenter pair. The activity
 * looks up its views, hands clicks and typed names to SettingsAccountActions, and the presenter
 * calls back through the SettingsAccountView methods to fill fields, set icons, show messages,
 * open other screens or raise dialogs. Each dialog is kept in its own field, replaced on every
 * show and dismissed in onDestroy. Password changes happen inside a dialog whose confirm button is
 * gated by live rule checks. Re-login goes through a web screen whose result hands a nonce back to
 * the presenter.
 */
package com.qualafen.pelteria.ui.settings.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.edit_email.EditEmailActivity;
import com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity;
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;
import com.qualafen.pelteria.ui.verification.VerificationTextView;
import com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent;

import app.settings.account.SettingsAccountActions;
import app.settings.account.SettingsAccountView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dialogs.DialogUtils;
import app.password.validation.PasswordValidatorKt;
import app.password.validation.PasswordErrorType;
import app.password.validation.PhoneValidator;

import app.ui.view.ViewGroupMessageKt;

import dagger.android.AndroidInjection;

import allalor.BaseActivity;

import watchers.SimpleTextWatcher;

import javax.inject.Provider;

import java.util.List;

public class SettingsAccountActivity extends BaseActivity implements SettingsAccountView {

    /**
     * Package-visible rather than private because SettingsAccountActivityInjector.setPresenter
     * assigns it. Every click handler and dialog callback forwards here, so it must be set before
     * onCreate reaches presenter.start.
     */
    SettingsAccountActions presenter;
    /**
     * Assigned through SettingsAccountActivityInjector.setPresenterProvider; onCreate calls get()
     * once to hand a builder to the verification view.
     */
    Provider<VerificationTextViewSubcomponent.Builder> verificationPresenterProvider;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText emailField;
    private EditText phoneField;
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout emailLayout;
    private TextInputLayout phoneLayout;
    private TextView titleView;
    private ViewGroup accountLayout;
    private VerificationTextView verificationView;
    /**
     * Each dialog field holds the instance last shown, or null before its first show. The matching
     * show method dismisses the old instance before replacing it, and onDestroy dismisses all
     * five.
     */
    private MaterialDialog changePasswordDialog;
    private MaterialDialog passwordMismatchDialog;
    private MaterialDialog successDialog;
    private MaterialDialog deleteAccountDialog;
    private MaterialDialog alreadyDeletedDialog;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity is started. Results from openReLogin arrive in onReLoginResult.
     */
    ActivityResultLauncher<Intent> reLoginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onReLoginResult);

    /**
     * Builds an explicit intent with no extras for opening this screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsAccountActivity.class);
    }

    //region BaseActivity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before any use of presenter or
        // verificationPresenterProvider; this class has no other assignment for either field.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_account);

        // All views are looked up before presenter.start, since view callbacks such as setEmail or
        // setScreenTitle write straight into these fields.
        titleView = findViewById(R.id.tv_title);
        accountLayout = findViewById(R.id.cl_account);
        verificationView = findViewById(R.id.tv_verification);
        firstNameField = findViewById(R.id.setting_account_name_first);
        lastNameField = findViewById(R.id.setting_account_name_last);
        emailField = findViewById(R.id.setting_account_email);
        phoneField = findViewById(R.id.setting_account_phone_number);
        firstNameLayout = findViewById(R.id.setting_account_name_first_TIL);
        lastNameLayout = findViewById(R.id.setting_account_name_last_TIL);
        emailLayout = findViewById(R.id.setting_account_email_TIL);
        phoneLayout = findViewById(R.id.setting_account_phone_number_TIL);

        // This must follow the findViewById that sets verificationView; the view receives a fresh
        // builder from the provider.
        verificationView.inject(verificationPresenterProvider.get());
        // Attaches the @OnClick handlers; the listeners themselves are set in
        // SettingsAccountActivity_ViewBinding.
        ButterKnife.bind(this);
        // start is called before checkForRelogin, and both come after the views and click bindings
        // are ready.
        presenter.start();
        presenter.checkForRelogin();
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before the presenter is released and before super.onDestroy, so
        // none stays attached to the window of a destroyed activity.
        DialogUtils.dismissAll(changePasswordDialog, passwordMismatchDialog, successDialog, deleteAccountDialog, alreadyDeletedDialog);
        presenter.release();
        super.onDestroy();
    }
    //endregion

    //region SettingsAccountView Implementation

    @OnClick(R.id.bt_back)
    public void onBackClicked() {
        presenter.goBack();
    }

    /**
     * Every finish, whether started by the presenter or elsewhere, runs afterFinish from
     * BaseActivity once the base finish has returned.
     */
    @Override
    public void finish() {
        super.finish();
        afterFinish();
    }


    @Override
    public void showDeleteAccountDialog() {
        // Closing the previous instance first keeps at most one delete prompt on screen, even if
        // the presenter asks twice.
        DialogUtils.dismiss(deleteAccountDialog);

        deleteAccountDialog = new MaterialDialog.Builder(this)
                .title(R.string.delete_account_popup_title)
                .content(R.string.delete_account_popup_desc)
                .positiveText(R.string.delete_my_account)
                .negativeText(R.string.cancel)
                .onPositive((dialog, action) -> onDeleteAccountConfirmed(dialog, action))
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .negativeColor(ContextCompat.getColor(this, R.color.secondary))
                .show();
    }

    @Override
    public void showAlreadyDeletedDialog() {
        DialogUtils.dismiss(alreadyDeletedDialog);

        // OK only closes the dialog. The neutral privacy-policy button calls
        // onAlreadyDeletedPrimary, and the negative help-center button calls
        // onAlreadyDeletedSecondary. Only the positive and negative buttons get the secondary
        // color.
        alreadyDeletedDialog = new MaterialDialog.Builder(this)
                .title(R.string.delete_account_popup_title)
                .content(R.string.delete_account_already_deleted)
                .positiveText(R.string.ok)
                .neutralText(R.string.privacy_policy)
                .negativeText(R.string.pelteria_customer_help_center)
                .onNeutral((dialog, action) -> onAlreadyDeletedPrimaryClicked(dialog, action))
                .onNegative((dialog, action) -> onAlreadyDeletedSecondaryClicked(dialog, action))
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .negativeColor(ContextCompat.getColor(this, R.color.secondary))
                .show();
    }

    @Override
    public void showPasswordMismatchDialog() {
        DialogUtils.dismiss(passwordMismatchDialog);

        // Not cancelable, so back or an outside tap cannot close it; the OK button is the only way
        // out.
        passwordMismatchDialog = new MaterialDialog.Builder(this)
                .title(R.string.oops)
                .positiveText(R.string.ok)
                .content(R.string.password_mismatch)
                .cancelable(false)
                .positiveColor(ContextCompat.getColor(this, R.color.pelteria_text_blue))
                .show();
    }

    @Override
    public void showUpdateSuccess() {
        DialogUtils.dismiss(successDialog);

        // The OK button reports back through confirmUpdateSuccess, leaving the presenter to decide
        // what follows a successful update.
        successDialog = new MaterialDialog.Builder(this)
                .title(R.string.success_title)
                .content(R.string.update_success)
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(this, R.color.pelteria_text_blue))
                .onPositive((dialog, action) -> onUpdateSuccessConfirmed(dialog, action))
                .show();
    }

    @Override
    public void reloadVerification() {
        // Delegates to the verification view injected in onCreate.
        verificationView.reload();
    }

    @Override
    public void setEmail(String email) {
        emailField.setText(email);
    }

    @Override
    public void setLastName(String lastName) {
        lastNameField.setText(lastName);
    }

    @Override
    public void setFirstName(String firstName) {
        firstNameField.setText(firstName);
    }

    @Override
    public void setScreenTitle(int titleRes) {
        // titleRes is a string resource id, not literal text.
        titleView.setText(titleRes);
    }

    @Override
    public void enableHintAnimation() {
        // Hint animation is turned on only when the presenter asks, and for all four field layouts
        // together.
        firstNameLayout.setHintAnimationEnabled(true);
        lastNameLayout.setHintAnimationEnabled(true);
        emailLayout.setHintAnimationEnabled(true);
        phoneLayout.setHintAnimationEnabled(true);
    }

    @Override
    public void showAccountWarning(String message) {
        // Both message helpers draw into the same container, accountLayout.
        ViewGroupMessageKt.showWarningMessage(accountLayout, message);
    }

    @Override
    public void showAccountInfo(String message) {
        ViewGroupMessageKt.showInfoMessage(accountLayout, message);
    }

    @Override
    public void setPhone(String phone) {
        phoneField.setText(phone);
    }

    @Override
    public void showPhoneValid() {
        // Puts a checkmark in the right-hand drawable slot; passing 0 for the other three
        // positions leaves them empty.
        phoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_android_checkmark, 0);
    }

    @Override
    public void showPhoneError() {
        phoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_android_warning, 0);
    }

    @Override
    public void clearPhoneIcon() {
        // Zero in every position removes any checkmark or warning set by showPhoneValid or
        // showPhoneError.
        phoneField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void showEmailValid() {
        // Uses the same right-side icon scheme as the phone field, applied to the email field.
        emailField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_android_checkmark, 0);
    }

    @Override
    public void showEmailError() {
        emailField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_android_warning, 0);
    }

    @Override
    public void clearEmailIcon() {
        emailField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void openEditEmail() {
        // Email changes happen on EditEmailActivity; applyForwardTransition from BaseActivity runs
        // right after the start call.
        startActivity(EditEmailActivity.createIntent(this));
        applyForwardTransition();
    }

    @Override
    public void openReLogin(String uri) {
        // Launching through reLoginLauncher instead of startActivity is what routes the web
        // screen's result to onReLoginResult. The title passed is the re_login string.
        reLoginLauncher.launch(WebViewActivity.createIntent(this, uri, getString(R.string.re_login)));
    }

    @Override
    public void openEditPhoneNumber() {
        startActivity(EditPhoneNumberActivity.createIntent(this));
        applyForwardTransition();
    }

    @Override
    public void openUrl(String url) {
        // The URL is parsed as given and handed to whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //endregion

    //region OnClick Actions

    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        // Only the two name fields are read; email and phone are left out, and the third argument
        // goes to the presenter as null.
        String firstName = firstNameField.getText().toString();
        String lastName = lastNameField.getText().toString();

        presenter.save(firstName, lastName, null);
    }

    @OnClick(R.id.setting_account_email)
    public void onEmailClicked(View view) {
        // Forward the click to the enclosing layout
        ((View) view.getParent()).performClick();
        presenter.emailClicked();
    }

    @OnClick(R.id.setting_account_phone_number)
    public void onPhoneNumberClicked(View view) {
        // Forward the click to the enclosing layout
        ((View) view.getParent()).performClick();
        presenter.phoneNumberClicked();
    }

    @OnClick(R.id.change_password)
    public void onChangePassClicked() {
        presenter.changePasswordClicked();
    }

    @OnClick(R.id.delete_account)
    public void onDeleteAccountClicked() {
        presenter.deleteAccountClicked();
    }
    //endregion

    //region callbacks
    private void onChangePasswordConfirmed(MaterialDialog dialog, DialogAction dialogAction) {
        // The fields live in the dialog's custom popup layout, so they are found on the dialog
        // rather than on the activity.
        EditText currentPasswordTextView = (EditText) changePasswordDialog.findViewById(R.id.current_password);
        EditText newPasswordTextView = (EditText) changePasswordDialog.findViewById(R.id.new_password);
        EditText confirmPasswordTextView = (EditText) changePasswordDialog.findViewById(R.id.new_password_confirm);

        TextInputLayout currentPasswordErrorView = (TextInputLayout) changePasswordDialog.findViewById(R.id.tlCurrentPassword);

        String currentPassword = currentPasswordTextView.getText()
                .toString();
        // With an empty current password, the error is shown on its layout and the method returns.
        // The dialog stays open because it was built with autoDismiss(false).
        if (TextUtils.isEmpty(currentPasswordTextView.getText()
                .toString())) {
            currentPasswordErrorView.setError(getString(R.string.error_current_password_empty));
            return;
        }

        // Clears any earlier empty-password error. For the same autoDismiss reason, the dialog has
        // to be dismissed here by hand.
        currentPasswordErrorView.setError(null);
        dialog.dismiss();
        String newPassword = newPasswordTextView.getText()
                .toString();
        String confirmPassword = confirmPasswordTextView.getText()
                .toString();

        // Whether the new password and confirmation match is not checked here; all three strings
        // go to the presenter. For example, new "Abc12345!" with confirm "Abc12345" still reaches
        // changePassword.
        presenter.changePassword(currentPassword, newPassword, confirmPassword);
    }

    /**
     * This and the three callbacks below ignore their dialog and action arguments and only forward
     * to the presenter.
     */
    private void onDeleteAccountConfirmed(MaterialDialog dialog, DialogAction dialogAction) {
        presenter.confirmDeleteAccount();
    }

    private void onAlreadyDeletedPrimaryClicked(MaterialDialog dialog, DialogAction dialogAction) {
        presenter.onAlreadyDeletedPrimary();
    }

    private void onAlreadyDeletedSecondaryClicked(MaterialDialog dialog, DialogAction dialogAction) {
        presenter.onAlreadyDeletedSecondary();
    }

    private void onUpdateSuccessConfirmed(MaterialDialog dialog, DialogAction dialogAction) {
        presenter.confirmUpdateSuccess();
    }

    private void onReLoginResult(ActivityResult activityResult) {
        // Only RESULT_OK is handled; any other result code leaves the presenter untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            // The nonce is read from the result intent's "nonce" extra and passed to
            // presenter.reLogin as is.
            String nonce = data.getStringExtra("nonce");
            presenter.reLogin(nonce);
        }
    }
    //endregion

    @Override
    public void showChangePasswordDialog() {
        // Dismisses any earlier change-password dialog so its fields and watchers are not left
        // behind the new one.
        DialogUtils.dismiss(changePasswordDialog);

        // autoDismiss(false) keeps the dialog open after a button press, which lets
        // onChangePasswordConfirmed reject an empty current password. For the same reason, the
        // cancel button dismisses explicitly.
        changePasswordDialog = new MaterialDialog.Builder(this)
                .title(R.string.change_password_popup_title)
                .positiveText(R.string.change_password_account)
                .negativeText(R.string.cancel)
                .onPositive((dialog, action) -> onChangePasswordConfirmed(dialog, action))
                .onNegative((dialog, action) -> dialog.dismiss())
                .autoDismiss(false)
                .customView(R.layout.settings_account_reset_password_popup, false)
                .backgroundColor(ContextCompat.getColor(this, R.color.background))
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .negativeColor(ContextCompat.getColor(this, R.color.secondary))
                .show();

        // The confirm button starts disabled and is enabled only by the new-password watcher, once
        // the rule check returns no errors.
        changePasswordDialog.getActionButton(DialogAction.POSITIVE)
                .setEnabled(false);

        EditText newPasswordTextView = (EditText) changePasswordDialog.findViewById(R.id.new_password);
        TextView lengthErrorTextView = (TextView) changePasswordDialog.findViewById(R.id.length_error);
        TextView numberErrorTextView = (TextView) changePasswordDialog.findViewById(R.id.number_error);
        TextView lowercaseErrorTextView = (TextView) changePasswordDialog.findViewById(R.id.lowercase_error);
        TextView upperCaseErrorTextView = (TextView) changePasswordDialog.findViewById(R.id.uppercase_error);
        TextView symbolErrorTextView = (TextView) changePasswordDialog.findViewById(R.id.symbol_error);
        TextView confirmPasswordTextView = (TextView) changePasswordDialog.findViewById(R.id.confirm_password_error);

        // The five rule labels are styled together from one error list on each change. The
        // confirmation label is kept out because it tracks equality instead.
        TextView[] errorViews = {lengthErrorTextView, numberErrorTextView, lowercaseErrorTextView, upperCaseErrorTextView, symbolErrorTextView};

        newPasswordTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String input) {
                // Each change reruns the rule check on the whole new password. An empty list
                // enables the confirm button; any error disables it.
                List<PasswordErrorType> errors = PhoneValidator.getPasswordErrors(input);

                changePasswordDialog.getActionButton(DialogAction.POSITIVE)
                        .setEnabled(PhoneValidator.getPasswordErrors(input)
                                .isEmpty());
                for (TextView textView : errorViews) {
                    // Every label receives the same list, and applyErrorStyle is given the label
                    // together with that list.
                    PasswordValidatorKt.applyErrorStyle(textView, errors, SettingsAccountActivity.this);
                }
                // Both watchers compare the two fields, so the mismatch label follows whichever
                // field changed last. With new "abc" and confirm "ab", the label shows; typing "c"
                // into the confirmation hides it. Two empty fields count as equal and also hide
                // it.
                EditText confirmField = (EditText) changePasswordDialog.findViewById(R.id.new_password_confirm);
                confirmPasswordTextView.setVisibility(input.equals(confirmField.getText()
                        .toString()) ? View.GONE : View.VISIBLE);
            }
        });

        EditText newPasswordConfirmTextView = (EditText) changePasswordDialog.findViewById(R.id.new_password_confirm);
        newPasswordConfirmTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String input) {
                // Mirrors the comparison above from the confirmation side; button enablement does
                // not depend on this match.
                confirmPasswordTextView.setVisibility(input.equals(newPasswordTextView.getText()
                        .toString()) ? View.GONE : View.VISIBLE);
            }
        });

        ((EditText) changePasswordDialog.findViewById(R.id.new_password)).setTypeface(Typeface.DEFAULT);
        ((EditText) changePasswordDialog.findViewById(R.id.new_password_confirm)).setTypeface(Typeface.DEFAULT);
    }
}
