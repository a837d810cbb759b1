package com.qualafen.pelteria.ui.edit_email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualafen.pelteria.R;

import app.profile.EmailPresenter;
import app.profile.EmailView;

import dagger.android.AndroidInjection;

import allalor.BaseActivity;

import spans.SecondaryLinkSpan;

/**
 * Profile e-mail screen: shows the account's address and its verification status, saves a new
 * address and, while the address is unverified, resends the verification e-mail from the link at
 * the end of the status text.
 */
public class EditEmailActivity extends BaseActivity implements EmailView {

    private TextView titleView;
    private EditText emailField;
    private TextView statusView;
    private Button saveButton;

    /**
     * Package-private so EditEmailActivityInjector can assign it before onCreate uses it.
     */
    EmailPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, EditEmailActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_email);

        titleView = findViewById(R.id.tv_title);
        emailField = findViewById(R.id.et_email);
        statusView = findViewById(R.id.tv_email_status);
        saveButton = findViewById(R.id.bt_save_email);

        findViewById(R.id.bt_back).setOnClickListener(this::onBackClick);
        saveButton.setOnClickListener(this::onSaveClick);
        // The views are in place before loadEmail calls back into them.
        presenter.loadEmail();
    }

    @Override
    protected void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    private void onBackClick(View view) {
        presenter.close();
    }

    private void onSaveClick(View view) {
        presenter.updateEmail(emailField.getText().toString().trim());
    }

    @Override
    public void showEmailValidation(String email) {
        emailField.setText(email);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setStyledStatus(SpannableString resendEmail, int start, int end) {
        // Only the resend text between start and end is a link.
        resendEmail.setSpan(new SecondaryLinkSpan(this) {
            @Override
            public void onClick(View widget) {
                presenter.resendVerificationEmail();
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusView.setText(resendEmail);
        statusView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showStatus(String status) {
        statusView.setMovementMethod(null);
        statusView.setText(status);
    }

    @Override
    public void finish() {
        super.finish();
        afterFinish();
    }
}
