/*
 * Login screen that collects an email and password and hands them to an injected presenter.
 * onCreate injects before super.onCreate and binds views before setupToolbar and trackScreen, so
 * the presenter, toolbar and text fields are all set before they are used. The presenter reports
 * back through navigateToHome and showPasswordResetSent. onDestroy dismisses any open dialog and
 * cancels the presenter's pending requests.
 */
package com.qualafen.pelteria.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import dialogs.DialogUtils;

import app.login.LoginNavigator;
import app.login.LoginView;

import dagger.android.AndroidInjection;

import allalor.BaseActivity;

public class LoginActivity extends BaseActivity implements LoginNavigator {
    @BindView(R.id.appbar)
    Toolbar toolbar;

    @BindView(R.id.et_password)
    protected EditText etPass;

    @BindView(R.id.et_email)
    protected EditText etEmail;

    LoginView presenter;

    /**
     * Null until the first reset dialog is shown, and passed to DialogUtils.dismiss before each
     * replacement and in onDestroy.
     */
    private MaterialDialog dialog;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is only enabled when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void navigateToHome() {
        startActivity(HomeNavigationActivity.createIntent(this));
        // finish removes the login screen from the back stack, so pressing back from home does not
        // return here.
        finish();
    }

    @Override
    public void showPasswordResetSent() {
        DialogUtils.dismiss(dialog);
        dialog = new MaterialDialog.Builder(this)
                .title(R.string.password_reset_dialog_title)
                .content(R.string.password_reset_dialog_message)
                .positiveText(R.string.password_reset_dialog_close)
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_leave_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter is set before any later lifecycle
        // step uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setupToolbar();
        presenter.trackScreen();
    }

    @Override
    protected void onDestroy() {
        DialogUtils.dismiss(dialog);
        presenter.cancelRequests();
        super.onDestroy();
    }

    @OnClick({R.id.bt_forgot_password})
    public void onForgotPasswordClick() {
        // The email is read at click time; an empty field is passed on as an empty string.
        presenter.forgotPassword(etEmail.getText().toString());
    }

    @OnClick({R.id.bt_login})
    public void onLoginClick() {
        presenter.login(etEmail.getText().toString(), etPass.getText().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow enabled in setupToolbar arrives as android.R.id.home and is handled
        // as back, including the slide animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
