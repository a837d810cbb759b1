package com.qualafen.pelteria.ui.signup.model;

/**
 * What the signup form held when the user left it (or what a referral link put there), kept by
 * SharedPreferencesManager as JSON and shown again by SignupActivity.showFormDetails. Gson fills
 * the fields by name, so they keep these names. Any field may be null or empty.
 */
public class SignupFormDetails {

  private final String firstName;
  private final String lastName;
  private final String email;
  private final String password;
  private final String referralCode;
  private final String phoneNumber;

  public SignupFormDetails(final String firstName,
                           final String lastName,
                           final String email,
                           final String password,
                           final String phoneNumber,
                           final String referralCode) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.password = password;
    this.referralCode = referralCode;
    this.phoneNumber = phoneNumber;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getEmail() {
    return email;
  }

  public String getPassword() {
    return password;
  }

  public String getReferralCode() {
    return referralCode;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }
}
