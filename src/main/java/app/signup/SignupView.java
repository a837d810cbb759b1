/*
 * Screen-side contract that the signup presenter drives. It covers navigation, links, showing the
 * form and locations, password feedback and error messages, in addition to what ActionView
 * declares.
 */
package app.signup;

import com.qualafen.pelteria.ui.search.model.UiSignupLocation;
import com.qualafen.pelteria.ui.signup.model.SignupFormDetails;

import app.password.validation.PasswordErrorType;

import allalor.ActionView;

import java.util.List;

public interface SignupView extends ActionView {

  void goBackToLocations();

  /**
   * Receives the index of the entry just toggled in the presenter's locations list.
   */
  void notifyLocationChanged(int position);

  void showReferralCodeField();

  void showPasswordErrors(List<PasswordErrorType> passwordErrors);

  void openHome();

  /**
   * Receives View.GONE when the password and its confirmation match, and View.VISIBLE otherwise.
   */
  void setPasswordMismatchVisibility(int visibility);

  void openLink(String url, String title);

  void closeScreen();

  void showLocations(List<UiSignupLocation> locations);

  void openContactUrl(String url);

  void showPhoneNumber(String phoneNumber);

  void openLocationPicker();

  void showFormDetails(SignupFormDetails details);

  void showAccountNotFound();

  void showEmailExists();

  void showVerificationError(String message);
}
