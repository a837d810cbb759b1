/*
 * Dagger factory creating a new LoginPresenter on every get, fetching one value from each provider
 * at that moment. Field names do not match their types: environment supplies the
 * SharedPreferencesManager, and analytics supplies the CrashLogger. get passes them in constructor
 * order (view, preferences, crash logger, overrides, resources), so fields and parameters must
 * stay in step if either is reordered.
 */
package ui.login.presenters;

import android.content.res.Resources;

import app.environment.EnvironmentOverrides;
import app.sharedpreferences.SharedPreferencesManager;

import crashreport.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<SettingsView> view;

  private final Provider<SharedPreferencesManager> environment;

  private final Provider<CrashLogger> analytics;

  private final Provider<EnvironmentOverrides> validator;

  private final Provider<Resources> resources;

  public LoginPresenter_Factory(Provider<SettingsView> view,
      Provider<SharedPreferencesManager> environment, Provider<CrashLogger> analytics,
      Provider<EnvironmentOverrides> validator, Provider<Resources> resources) {
    this.view = view;
    this.environment = environment;
    this.analytics = analytics;
    this.validator = validator;
    this.resources = resources;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(view.get(), environment.get(), analytics.get(), validator.get(), resources.get());
  }

  /**
   * create only stores the providers; none is called until get.
   */
  public static LoginPresenter_Factory create(Provider<SettingsView> view,
      Provider<SharedPreferencesManager> environment, Provider<CrashLogger> analytics,
      Provider<EnvironmentOverrides> validator, Provider<Resources> resources) {
    return new LoginPresenter_Factory(view, environment, analytics, validator, resources);
  }
}
