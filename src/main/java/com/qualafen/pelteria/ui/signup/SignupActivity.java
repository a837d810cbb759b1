/*
 * Runs the signup form. The user enters their name, email, phone, password and an optional
 * referral code, and picks locations from a list. Each user action is forwarded as raw field text
 * to SignupPresenter. The presenter drives the screen through the SignupView callbacks: it fills
 * fields, styles password-rule errors, toggles location rows, shows error dialogs and navigates to
 * login, search, home or web pages. onCreate must inject the presenter and bind the views before
 * handing it the application and the launching intent. Two focus flags make password errors scroll
 * into view only once per visit to a field.
 */
package com.qualafen.pelteria.ui.signup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import allalor.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.login.LoginActivity;
import com.qualafen.pelteria.ui.search.SearchActivity;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;
import com.qualafen.pelteria.ui.signup.list.SignupLocationsAdapter;
import com.qualafen.pelteria.ui.signup.model.SignupFormDetails;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dagger.android.AndroidInjection;

import spans.BoldLinkSpan;

import itemclick.ItemClickTouchListener;

import org.parceler.Parcels;

import textutil.SpanBuilder;

import dialogs.DialogUtils;
import app.password.validation.PasswordErrorType;
import app.password.validation.PasswordValidatorKt;
import app.password.validation.StringUtils;

import watchers.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.signup.SignupPresenter;
import app.signup.SignupView;

public class SignupActivity extends BaseActivity implements SignupView, ItemClickTouchListener.OnItemClickListener {
    /**
     * Extra keys are prefixed with the canonical class name, for example
     * com.qualafen.pelteria.ui.signup.SignupActivity.locations, so they cannot clash with other
     * extras on the same intent.
     */
    public static final String EXTRA_LOCATIONS = SignupActivity.class.getCanonicalName() + ".locations";
    public static final String EXTRA_FROM_REFERRAL_LANDING = SignupActivity.class.getCanonicalName() + ".fromReferralLanding";
    public static final String EXTRA_BRANCH_SIGNUP_TOKEN = SignupActivity.class.getCanonicalName() + ".branchSignupToken";
    @BindView(R.id.rv_locations)
    RecyclerView locationRecycler;
    @BindView(R.id.tv_terms)
    TextView terms;
    @BindView(R.id.et_first_name)
    EditText etFirst;
    @BindView(R.id.et_last_name)
    EditText etLast;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.sign_up_btn)
    Button btSignup;
    @BindView(R.id.enter_code_bt)
    Button btEnterCode;
    @BindView(R.id.textInputLayout9)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.et_referralCode)
    EditText etReferralCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.confirm_password_error)
    TextView confirmPasswordError;
    @BindView(R.id.textInputLayoutConfirmPassword)
    TextInputLayout confirmPasswordTextInputLayout;
    /**
     * Assigned by SignupInjector.injectPresenter during AndroidInjection.inject. It is null before
     * that, and every handler here dereferences it.
     */
    SignupPresenter presenter;
    @BindView(R.id.length_error)
    TextView lengthError;
    @BindView(R.id.number_error)
    TextView numberError;
    @BindView(R.id.lowercase_error)
    TextView lowerCaseError;
    @BindView(R.id.uppercase_error)
    TextView upperCaseError;
    @BindView(R.id.symbol_error)
    TextView symbolError;
    /**
     * True after the screen has scrolled to that field's errors. The flag is reset when the field
     * loses focus. Trace: the first error update sees false and scrolls, which sets true. Later
     * updates skip scrolling. Once the user leaves the field, the flag is false again and the next
     * update scrolls once more.
     */
    private boolean passwordFocused = false;
    private boolean confirmPasswordFocused = false;
    /**
     * Holds the five rule views in a fixed order. It is built at the end of onCreate, after
     * ButterKnife has bound them, and read by showPasswordErrors.
     */
    private TextView[] passwordErrorViews = null;
    private SignupLocationsAdapter locationAdapter;
    /**
     * Dialogs are kept so each can be dismissed before it is replaced and again in onDestroy.
     */
    private Dialog errorDialog;
    private Dialog emailExistsDialog;

    public static Intent createIntentWithLocations(Context context, ArrayList<UiSignupLocation> locations) {
        // The location list is wrapped with Parcels so the ArrayList of UiSignupLocation can
        // travel as a Parcelable extra.
        return new Intent(context, SignupActivity.class).putExtra(SignupActivity.EXTRA_LOCATIONS, Parcels.wrap(locations));
    }

    public static Intent createBranchIntent(Context context, String branchSignupToken) {
        // NEW_TASK together with CLEAR_TASK starts signup as the root of a fresh task, clearing
        // whatever the task held before.
        return new Intent(context, SignupActivity.class).putExtra(EXTRA_BRANCH_SIGNUP_TOKEN, branchSignupToken).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Same as createIntentWithLocations, plus a true flag under EXTRA_FROM_REFERRAL_LANDING for
     * the presenter to read from the intent.
     */
    public static Intent createIntentFromReferral(Context context, ArrayList<UiSignupLocation> locations) {
        return new Intent(context, SignupActivity.class)
                .putExtra(SignupActivity.EXTRA_LOCATIONS, Parcels.wrap(locations))
                .putExtra(SignupActivity.EXTRA_FROM_REFERRAL_LANDING, true);
    }

    /**
     * Builds the text: the intro line, a line break, then a terms link, a space, the "and" text, a
     * space and a privacy link. Each link span calls back into the presenter on click. SpanBuilder
     * is returned directly as the CharSequence.
     */
    private CharSequence buildTermsText() {
        SpanBuilder textBuilder = new SpanBuilder();
        textBuilder.append(getString(R.string.signup_by_joining));
        textBuilder.appendBreak();
        textBuilder.appendSpan(getString(R.string.signup_terms_of_service), new BoldLinkSpan(this) {
            @Override
            public void onClick(View widget) {
                presenter.onTermsClicked();
            }
        });
        textBuilder.appendSpace();
        textBuilder.append(getString(R.string.signup_and));
        textBuilder.appendSpace();
        textBuilder.appendSpan(getString(R.string.signup_privacy_policy), new BoldLinkSpan(this) {
            @Override
            public void onClick(View widget) {
                presenter.onPrivacyClicked();
            }
        });
        return textBuilder;
    }

    private void scrollToConfirmPassword() {
        // Sets the flag before scrolling, so repeated mismatch updates do not keep scrolling to
        // the field.
        confirmPasswordFocused = true;
        scrollView.scrollTo(0, confirmPasswordTextInputLayout.getBottom());
    }

    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        // Only losing focus matters. Gaining focus leaves the flag as it was.
        if (!hasFocus) {
            // the user has left the textview so we need to flag
            // it as unseen
            passwordFocused = false;
        }
    }

    private void onConfirmPasswordFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            // the user has left the textview so we need to flag
            // it as unseen
            confirmPasswordFocused = false;
        }
    }

    /**
     * Signup is not finished here, so it stays beneath the login screen.
     */
    private void openLogin(MaterialDialog dialog, DialogAction which) {
        startActivity(LoginActivity.getStartIntent(this));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_leave_left);
    }

    private void enableEmailEditing(MaterialDialog dialog, DialogAction which) {
        // Makes the email field focusable again so the user can edit the address that was reported
        // as taken.
        etEmail.setFocusable(true);
    }

    private void scrollToPassword() {
        passwordFocused = true;
        scrollView.scrollTo(0, passwordTextInputLayout.getBottom());
    }

    private void onContactSupportClick(MaterialDialog dialog, DialogAction which) {
        // Passes the current email and phone text to the presenter, which can answer with
        // openContactUrl.
        presenter.onContactUs(etEmail.getText().toString(), etPhoneNumber.getText().toString());
    }

    private void dismissErrorDialog(MaterialDialog dialog, DialogAction which) {
        errorDialog.dismiss();
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        etPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void showFormDetails(SignupFormDetails signupFormDetails) {
        etFirst.setText(signupFormDetails.getFirstName());
        etLast.setText(signupFormDetails.getLastName());
        etEmail.setText(signupFormDetails.getEmail());
        etPassword.setText(signupFormDetails.getPassword());
        etPhoneNumber.setText(signupFormDetails.getPhoneNumber());
        // A non-empty saved referral code swaps the enter-code button for the code field and fills
        // it. Otherwise the button stays, and the user opens the field through onEnterCodeClicked.
        if (!StringUtils.isEmpty(signupFormDetails.getReferralCode())) {
            btEnterCode.setVisibility(View.GONE);
            etReferralCode.setVisibility(View.VISIBLE);
            etReferralCode.setText(signupFormDetails.getReferralCode());
        }
    }

    @Override
    public void setPasswordMismatchVisibility(int visibility) {
        confirmPasswordError.setVisibility(visibility);

        // The scroll is posted rather than run at once, so getBottom is read after the visibility
        // change has been handled by the view.
        if (!confirmPasswordFocused) {
            // the confirmPasswordError was changed, so we scroll to it
            scrollView.post(() -> scrollToConfirmPassword());
        }
    }

    @Override
    public void openContactUrl(String url) {
        startActivity(WebViewActivity.createIntent(this, url, getResources().getString(R.string.contact_customer_support)));
    }

    @Override
    public void openLink(String url, String title) {
        startActivity(WebViewActivity.createIntent(this, url, title));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_leave_left);
    }

    @Override
    public void goBackToLocations() {
        // Calls the base back handling directly. The overridden onBackPressed only saves the form,
        // so the screen leaves only when the presenter calls this.
        super.onBackPressed();
    }

    @Override
    public void showLocations(List<UiSignupLocation> locations) {
        locationAdapter.setItems(locations);
    }

    @Override
    public void closeScreen() {
        // Goes to the search screen and finishes signup, so back does not return to the form.
        startActivity(SearchActivity.newIntent(this));
        applyExitTransition();
        finish();
    }

    @Override
    public void openHome() {
        startActivity(HomeNavigationActivity.createIntent(this));
        finish();
    }

    @Override
    public void notifyLocationChanged(int locationIndex) {
        // Redraws only the row at that index, after the presenter has toggled it in response to
        // onItemClick.
        locationAdapter.notifyItemChanged(locationIndex);
    }

    @Override
    public void showReferralCodeField() {
        btEnterCode.setVisibility(View.GONE);
        etReferralCode.setVisibility(View.VISIBLE);
        // The keyboard is requested only if the field actually took focus.
        if (etReferralCode.requestFocus()) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etReferralCode, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void showPasswordErrors(List<PasswordErrorType> passwordErrors) {
        // Every rule view is restyled against the full error list, so rules that now pass are
        // updated too, not only the failing ones.
        for (TextView errorView : passwordErrorViews) {
            PasswordValidatorKt.applyErrorStyle(errorView, passwordErrors, this);
        }

        // Same one-scroll-per-visit rule as setPasswordMismatchVisibility, using passwordFocused.
        if (!passwordFocused) {
            // the password errors were changed, so we scroll to them
            scrollView.post(()-> scrollToPassword());
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. The typed values go to the presenter, which decides whether to
        // call goBackToLocations.
        presenter.onSaveFormDetails(
                etFirst.getText().toString(),
                etLast.getText().toString(),
                etEmail.getText().toString(),
                etPassword.getText().toString(),
                etPhoneNumber.getText().toString(),
                etReferralCode.getText().toString()
        );
    }

    @OnClick(R.id.tv_change_location)
    public void onChangeLocationClick() {
        // Sends the same six raw values as back, so the presenter can keep the form while the user
        // changes location.
        presenter.onChangeLocation(
                etFirst.getText().toString(),
                etLast.getText().toString(),
                etEmail.getText().toString(),
                etPassword.getText().toString(),
                etPhoneNumber.getText().toString(),
                etReferralCode.getText().toString()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger Android requires injection before super.onCreate. ButterKnife.bind must follow
        // setContentView, and both must come before the views or presenter are touched.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        terms.setText(buildTermsText());
        // LinkMovementMethod is what delivers taps to the clickable spans in the terms text.
        terms.setMovementMethod(LinkMovementMethod.getInstance());

        locationAdapter = new SignupLocationsAdapter(this);

        locationRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        locationRecycler.setAdapter(locationAdapter);
        // Taps on a location row are routed to onItemClick on this activity.
        locationRecycler.addOnItemTouchListener(new ItemClickTouchListener(this, this));

        // The application is given to the presenter before handleIntent, which may immediately
        // call back into view methods such as showLocations or showFormDetails.
        presenter.setApplication(getApplication());

        presenter.handleIntent(getIntent());

        // The focus listeners only clear the scroll flags. The flags are set by the scroll
        // helpers.
        etPassword.setOnFocusChangeListener(((view, hasFocus) -> onPasswordFocusChanged(view, hasFocus)));

        etConfirmPassword.setOnFocusChangeListener(((view, hasFocus) -> onConfirmPasswordFocusChanged(view, hasFocus)));

        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String editable) {
               // Each edit of the password field sends the full current text for rule checking.
               presenter.onPasswordEntered(editable);
            }
        });

        etConfirmPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String editable) {
                // Sends both values so a mismatch is checked on each confirm edit. Edits to the
                // first password field go only to onPasswordEntered.
                presenter.onPasswordChanged(etPassword.getText().toString(), editable);
            }
        });

        passwordErrorViews = new TextView[] { lengthError, numberError, lowerCaseError, upperCaseError, symbolError };
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window goes away. DialogUtils.dismiss is given the
        // field even if no dialog was ever built.
        DialogUtils.dismiss(errorDialog);
        DialogUtils.dismiss(emailExistsDialog);
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.enter_code_bt)
    public void onEnterCodeClicked() {
        presenter.onEnterCodeClicked();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClick() {
        // The back arrow takes the same path as the system back key.
        presenter.onSaveFormDetails(
                etFirst.getText().toString(),
                etLast.getText().toString(),
                etEmail.getText().toString(),
                etPassword.getText().toString(),
                etPhoneNumber.getText().toString(),
                etReferralCode.getText().toString()
        );
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent. handleIntent is not called here, so the presenter reads
        // an intent only in onCreate.
        setIntent(intent);
    }

    @OnClick(R.id.sign_up_btn)
    public void onSignupButtonClick() {
        // Names and email are trimmed, so " Ann " becomes "Ann". Passwords, phone and referral
        // code are sent untrimmed.
        presenter.onSubmit(
                etFirst.getText().toString().trim(),
                etLast.getText().toString().trim(),
                etEmail.getText().toString().trim(),
                etPassword.getText().toString(),
                etConfirmPassword.getText().toString(),
                etPhoneNumber.getText().toString(),
                etReferralCode.getText().toString()
        );
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the row position is sent. The presenter owns the selection state and answers with
        // notifyLocationChanged.
        presenter.onLocationToggled(position);
    }

    @Override
    public void showAccountNotFound() {
        // Opens search through its deep-link intent and finishes signup.
        startActivity(SearchActivity.newDeeplinkIntent(this));
        finish();
    }

    @Override
    public void openLocationPicker() {
        startActivity(SearchActivity.newIntent(this));
        finish();
    }

    @Override
    public void showVerificationError(String message) {
        // Any earlier error dialog is dismissed first, so only one is on screen and the field
        // always holds the visible one.
        DialogUtils.dismiss(errorDialog);
        // The dialog cannot be cancelled, so the user must choose between contacting support and
        // dismissing it.
        errorDialog = new MaterialDialog.Builder(this)
                .title(R.string.error_title)
                .content(message)
                .positiveText(R.string.contact_customer_support)
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    onContactSupportClick(dialog, which);
                })
                .negativeText(R.string.cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.secondary))
                .cancelable(false)
                .onNegative((dialog, which) -> {
                    dismissErrorDialog(dialog, which);
                })
                .build();


        errorDialog.show();
    }

    @Override
    public void showEmailExists() {
        // Replaces any earlier copy in the same way as the verification error dialog. The positive
        // button leads to login and the negative one re-enables email editing.
        DialogUtils.dismiss(emailExistsDialog);
        emailExistsDialog = new MaterialDialog.Builder(this)
                .title(R.string.error_title)
                .content(R.string.email_exists)
                .positiveText(R.string.sign_in)
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    openLogin(dialog, which);
                })
                .negativeText(R.string.change_email)
                .negativeColor(ContextCompat.getColor(this, R.color.secondary))
                .cancelable(false)
                .onNegative((dialog, which) -> {
                    enableEmailEditing(dialog, which);
                })
                .build();
        emailExistsDialog.show();
    }
}
