/*
 * Contract between the signup screen and its presenter. It covers form submission and validation,
 * saving and restoring the form, selecting locations, outbound links, and lifecycle events such as
 * handling the intent and tearing down.
 */
package app.signup;

import android.app.Application;
import android.content.Intent;

import allalor.BaseView;

public interface SignupPresenter extends BaseView {

  void onSaveFormDetails(String firstname, String lastName, String email, String password, String phone, String referralCode);

  /**
   * confirmPassword is compared exactly with password during validation.
   */
  void onSubmit(String firstname, String lastName, String email, String password, String confirmPassword, String phone, String referralCode);

  void onContactUs(String email, String phone);

  void handleIntent(Intent intent);

  void onChangeLocation(String firstName, String lastName, String email, String password, String phone, String referralCode);

  void onPasswordChanged(String password, String confirm);

  void onPrivacyClicked();

  void onDestroy();

  void onLocationToggled(int position);

  void onEnterCodeClicked();

  /**
   * Must be called before onSubmit, because the implementation passes this Application to the
   * reCAPTCHA client.
   */
  void setApplication(Application application);

  void onTermsClicked();

  void onPasswordEntered(String password);
}
