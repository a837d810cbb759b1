/*
 * Contract for phone-number verification: sending and resending a code, checking a code, and
 * exposing a lock flag and a needs-verification flag refreshed from user data.
 */
package phoneverify;

import com.qualafen.pelteria.data.api.model.rest.response.verify_phone.VerifyPhoneNumberResponse;
import com.qualafen.pelteria.data.api.model.shared.response.user.IUserResponse;

import app.graphql.CreateSessionMutation;
import io.reactivex.rxjava3.core.Single;

public interface PhoneVerifier {

  /**
   * The listener types are nested in PhoneVerifierImpl, so callers of this interface depend on
   * that class too.
   */
  public void addCompletionListener(PhoneVerifierImpl.CompletionListener listener);

  public void addVerifyListener(PhoneVerifierImpl.VerifyListener listener);

  public boolean isPhoneLocked();

  public Single<String> sendVerificationCode();

  public void removeVerifyListener(PhoneVerifierImpl.VerifyListener listener);

  public void updateFromUser(IUserResponse response);

  public void updateFromStatus(CreateSessionMutation.User status);

  public void removeCompletionListener(PhoneVerifierImpl.CompletionListener listener);

  public boolean needsVerification();

  /**
   * PhoneVerifierImpl forwards this string to ApiClient.verifyPhoneNumber as the entered code.
   */
  public Single<VerifyPhoneNumberResponse> verifyPhoneNumber(String phoneNumberStr);

  public Single<String> resendVerificationCode();
}
