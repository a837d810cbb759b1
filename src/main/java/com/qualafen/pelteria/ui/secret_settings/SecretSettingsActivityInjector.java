/*
 * Writes the two injected dependencies, the preferences manager and the presenter, straight into
 * SecretSettingsActivity's package-visible fields. setPresenter must run before onCreate calls
 * presenter.loadSettings.
 */
package com.qualafen.pelteria.ui.secret_settings;

import app.sharedpreferences.SharedPreferencesManager;

import ui.login.presenters.LoginView;

public final class SecretSettingsActivityInjector {
  public static void setConfigStore(final SecretSettingsActivity instance,
      final SharedPreferencesManager configStore) {
    instance.configStore = configStore;
  }

  public static void setPresenter(final SecretSettingsActivity instance,
      final LoginView presenter) {
    instance.presenter = presenter;
  }
}
