package com.qualafen.pelteria.ui.edit_phone_number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjection;

import allalor.BaseActivity;

import phonenumber.PhoneNumberPresenter;
import phonenumber.PhoneNumberView;

import spans.SecondaryLinkSpan;

/**
 * Profile phone screen: adds, changes or removes the rewards phone number and, while the number is
 * unverified, sends a new verification code from the link at the end of the status text. Opened
 * from the profile screen and from scan to pay.
 */
public class EditPhoneNumberActivity extends BaseActivity implements PhoneNumberView {

    private TextView titleView;
    private EditText phoneField;
    private TextView statusView;
    private Button saveButton;
    private Button removeButton;

    /**
     * Package-private so EditPhoneNumberActivityInjector can assign it before onCreate uses it.
     */
    PhoneNumberPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, EditPhoneNumberActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone_number);

        titleView = findViewById(R.id.tv_title);
        phoneField = findViewById(R.id.et_phone_number);
        statusView = findViewById(R.id.tv_phone_status);
        saveButton = findViewById(R.id.bt_save_phone_number);
        removeButton = findViewById(R.id.bt_remove_phone_number);

        findViewById(R.id.bt_back).setOnClickListener(this::onBackClick);
        saveButton.setOnClickListener(this::onSaveClick);
        removeButton.setOnClickListener(this::onRemoveClick);
        // The stored number is shown before the watcher is attached, so only the user's edits
        // reach onPhoneNumberChanged.
        presenter.loadPhoneNumber();
        phoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.onPhoneNumberChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.disposeRequests();
        super.onDestroy();
    }

    private void onBackClick(View view) {
        presenter.close();
    }

    private void onSaveClick(View view) {
        presenter.updatePhoneNumber(phoneField.getText().toString().trim());
    }

    private void onRemoveClick(View view) {
        presenter.deletePhoneNumber();
    }

    @Override
    public void showAddPhoneNumberButton() {
        saveButton.setText(R.string.add_phone_number);
        saveButton.setVisibility(View.VISIBLE);
        removeButton.setVisibility(View.GONE);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        phoneField.setText(phoneNumber);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showVerifiedState() {
        // A number is stored: it can be saved again or removed.
        phoneField.setError(null);
        saveButton.setText(R.string.save_phone_number);
        removeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatus(String message) {
        statusView.setMovementMethod(null);
        statusView.setText(message);
    }

    @Override
    public void showSpannableMessage(SpannableString message, int highlighStart, int highlightEnd) {
        // Only the resend text between the two offsets is a link.
        message.setSpan(new SecondaryLinkSpan(this) {
            @Override
            public void onClick(View widget) {
                presenter.sendVerificationCode();
            }
        }, highlighStart, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusView.setText(message);
        statusView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showPhoneRequiredError() {
        // No number is stored: there is nothing to remove.
        phoneField.setError(getString(R.string.error_missing_phone_number));
        saveButton.setText(R.string.add_phone_number);
        removeButton.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        afterFinish();
    }
}
