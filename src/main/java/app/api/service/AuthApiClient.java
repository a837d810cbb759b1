/*
 * Starts the two account calls, a password-reset request through UserApi and a session deletion
 * through MainApi, each enqueued asynchronously with the caller's callback.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.request.ForgotPasswordRequest;

import api.UserApi;
import api.MainApi;

import retrofit2.Call;
import retrofit2.Callback;

public class AuthApiClient {

  private final UserApi authApi;
  private final MainApi api;

  public AuthApiClient(UserApi authApi, MainApi api) {
    this.authApi = authApi;
    this.api = api;
  }

  /**
   * Request a password reset for the given email address.
   */
  public Call<Void> requestPasswordReset(String email, Callback<Void> callback) {
    // The email is wrapped in a request body. The returned Call is already enqueued, so callers
    // may cancel it, but enqueuing it again makes Retrofit throw.
    Call<Void> call = authApi.forgotPassword(new ForgotPasswordRequest(email));
    call.enqueue(callback);
    return call;
  }

  public Call<Void> logOut(Callback<Void> callback) {
    Call<Void> call = api.deleteSession();
    call.enqueue(callback);
    return call;
  }
}
