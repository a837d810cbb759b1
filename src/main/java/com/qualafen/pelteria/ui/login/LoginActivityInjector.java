/*
 * Writes the presenter straight into LoginActivity's package-private field.
 */
package com.qualafen.pelteria.ui.login;

import app.login.LoginView;

public final class LoginActivityInjector {
  public static void setPresenter(LoginActivity instance, LoginView presenter) {
    instance.presenter = presenter;
  }
}
