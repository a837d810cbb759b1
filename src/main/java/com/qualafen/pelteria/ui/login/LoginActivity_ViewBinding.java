/*
 * Finds LoginActivity's toolbar and two text fields by id, and wires the login and forgot-password
 * buttons to the activity's click methods. The button views are kept in fields so unbind can
 * detach their listeners. Each listener is a ButterKnife DebouncingOnClickListener, which ignores
 * near-simultaneous repeat clicks.
 */
package com.qualafen.pelteria.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButton;

  private View forgotPasswordButton;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPass'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // findRequiredView fails if the button is missing from the layout, and its error names the
    // handler method.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onLoginClick'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forgot_password, "method 'onForgotPasswordClick'");
    forgotPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPass = null;
    target.etEmail = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // activity through the anonymous listeners.
    loginButton.setOnClickListener(null);
    loginButton = null;
    forgotPasswordButton.setOnClickListener(null);
    forgotPasswordButton = null;
  }
}
