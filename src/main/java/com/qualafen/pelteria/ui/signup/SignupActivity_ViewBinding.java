/*
 * Binds SignupActivity's fields and click handlers to views in the inflated layout, in the
 * ButterKnife style. The constructor looks up each required view by id, assigns it to the matching
 * activity field and attaches debouncing click listeners that call the activity's handler methods.
 * The four clickable views are also kept here, so unbind can null every field and detach every
 * listener. unbind may run once; a second call throws.
 */
package com.qualafen.pelteria.ui.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.qualafen.pelteria.R;

public class SignupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private SignupActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View signupButtonView;

  private View enterCodeButtonView;

  private View changeLocationView;

  private View ivBackView;

  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.etFirst = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirst'", EditText.class);
    target.etLast = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLast'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.et_referralCode, "field 'etReferralCode'", EditText.class);
    // The sign-up button is both a field and a click target, so it is found first, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.sign_up_btn, "field 'btSignup' and method 'onSignupButtonClick'");
    target.btSignup = Utils.castView(view, R.id.sign_up_btn, "field 'btSignup'", Button.class);
    signupButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // let through, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_code_bt, "field 'btEnterCode' and method 'onEnterCodeClicked'");
    target.btEnterCode = Utils.castView(view, R.id.enter_code_bt, "field 'btEnterCode'", Button.class);
    enterCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterCodeClicked();
      }
    });
    target.locationRecycler = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'locationRecycler'", RecyclerView.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'terms'", TextView.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout9, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.lengthError = Utils.findRequiredViewAsType(source, R.id.length_error, "field 'lengthError'", TextView.class);
    target.numberError = Utils.findRequiredViewAsType(source, R.id.number_error, "field 'numberError'", TextView.class);
    target.lowerCaseError = Utils.findRequiredViewAsType(source, R.id.lowercase_error, "field 'lowerCaseError'", TextView.class);
    target.upperCaseError = Utils.findRequiredViewAsType(source, R.id.uppercase_error, "field 'upperCaseError'", TextView.class);
    target.symbolError = Utils.findRequiredViewAsType(source, R.id.symbol_error, "field 'symbolError'", TextView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.confirmPasswordError = Utils.findRequiredViewAsType(source, R.id.confirm_password_error, "field 'confirmPasswordError'", TextView.class);
    target.confirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutConfirmPassword, "field 'confirmPasswordTextInputLayout'", TextInputLayout.class);
    // The change-location and back views get only a listener, not a field, so they are found
    // without a cast.
    view = Utils.findRequiredView(source, R.id.tv_change_location, "method 'onChangeLocationClick'");
    changeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirst = null;
    target.etLast = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etPhoneNumber = null;
    target.etReferralCode = null;
    target.btSignup = null;
    target.btEnterCode = null;
    target.locationRecycler = null;
    target.terms = null;
    target.passwordTextInputLayout = null;
    target.scrollView = null;
    target.lengthError = null;
    target.numberError = null;
    target.lowerCaseError = null;
    target.upperCaseError = null;
    target.symbolError = null;
    target.etConfirmPassword = null;
    target.confirmPasswordError = null;
    target.confirmPasswordTextInputLayout = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    signupButtonView.setOnClickListener(null);
    signupButtonView = null;
    enterCodeButtonView.setOnClickListener(null);
    enterCodeButtonView = null;
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
