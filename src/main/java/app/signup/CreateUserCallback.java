/*
 * Receives the outcome of the create-user request started by SignupPresenterImpl. On success it
 * logs the signup, stores the session data and feature flags, and opens an order session for the
 * new user. It then refreshes phone verification and coupons, verifies the phone again when it
 * matches the onboarding number, enrolls the selected locations and clears the presenter's
 * composite. On error it hides progress and shows a specific or a generic message. It reaches the
 * presenter's private state only through the presenter's static package accessors.
 */
package app.signup;

import com.qualafen.pelteria.data.api.error.EmailExistsGraphQLError;
import com.qualafen.pelteria.data.api.error.VerificationFailed;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestPhoneNumberResponse;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;
import com.qualafen.pelteria.data.api.model.rest.response.verify_phone.VerifyPhoneNumberResponse;

import app.password.validation.DisposableUtils2;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

class CreateUserCallback extends DisposableSingleObserver<RestUserResponse> {
  /**
   * The presenter's fields are read when the result arrives, not when the request was started, so
   * changes made in between are picked up.
   */
  final SignupPresenterImpl presenter;

  CreateUserCallback(SignupPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(RestUserResponse value) {
    SignupPresenterImpl.getEcommerceAnalytics(presenter).logSignUp();

    String email = value.getEmail();
    String firstName = value.getFirstName();
    String lastName = value.getLastName();
    RestPhoneNumberResponse phoneNumber = value.getPhoneNumber();
    // A user may have no phone number. Then phoneDigits is null and the verification step below is
    // skipped.
    String phoneDigits = phoneNumber != null ? phoneNumber.getDigits() : null;
    String sessionToken = value.getSessionToken();
    String uuid = value.getUuid();
    String referralCode = value.getReferralCode();

    // The session manager receives the tokenization key from the response, not the sessionToken
    // that is passed to the order session below.
    SignupPresenterImpl.getSessionManager(presenter).setSessionToken(value.getBraintreeTokenizationKey());
    SignupPresenterImpl.getSessionManager(presenter).updateFlags(
        value.getIsRewardsEnabled(),
        value.getIsReferralsEnabled(),
        value.getIsNearbyPopupsEnabled(),
        value.getIsSubsidyEnabled()
    );

    // The final argument is false for every signup handled here.
    SignupPresenterImpl.getOrderSession(presenter).createOrder(value.getId(), email, firstName, lastName, sessionToken, phoneDigits, uuid, referralCode, false);

    //update phone verification model
    SignupPresenterImpl.getPhoneVerifier(presenter).updateFromUser(value);
    SignupPresenterImpl.getCouponManager(presenter).load(true);

    //If same user that tried to sign up, verify again
    if (phoneDigits != null && phoneDigits.equals(SignupPresenterImpl.getPhoneNumber(presenter))) {
      // Any earlier verification subscription is disposed first, so only one is held, and
      // onDestroy disposes that one.
      DisposableUtils2.closeQuietly(SignupPresenterImpl.getLocationsSubscription(presenter));
      SignupPresenterImpl.setLocationsSubscription(presenter,
          SignupPresenterImpl.getPhoneVerifier(presenter).verifyPhoneNumber(SignupPresenterImpl.getReferralCode(presenter))
              .subscribe(CreateUserCallback::onPhoneVerified));
    }

    // Uses the presenter's current locations list, so the selections the user has toggled up to
    // this point are what get enrolled.
    SignupPresenterImpl.getEnrollmentManager(presenter).enrollSelected(SignupPresenterImpl.getLocations(presenter));

    // clear() disposes the finished create-user subscription but, unlike dispose(), leaves the
    // composite usable for a later submit.
    SignupPresenterImpl.getComposite(presenter).clear();
  }

  @Override
  public void onError(Throwable throwable) {
    presenter.hideProgress();
    // Email-exists and verification errors show dedicated messages and leave composite untouched.
    // Only other errors reach handleError and clear().
    if (throwable instanceof EmailExistsGraphQLError) {
      SignupPresenterImpl.getSignupView(presenter).showEmailExists();
    } else if (throwable instanceof VerificationFailed) {
      SignupPresenterImpl.getSignupView(presenter).showVerificationError(throwable.getMessage());
    } else {
      presenter.handleError(throwable);
      SignupPresenterImpl.getComposite(presenter).clear();
    }
  }

  private static void onPhoneVerified(VerifyPhoneNumberResponse value, Throwable throwable) throws Exception {

  }
}
