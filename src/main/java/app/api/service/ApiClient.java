package app.api.service;

import com.qualafen.pelteria.data.api.error.ApiError;
import com.qualafen.pelteria.data.api.model.rest.response.verify_phone.VerifyPhoneNumberResponse;

import api.MainApi;

import io.reactivex.rxjava3.core.Single;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's phone number and e-mail confirmation: sending, resending and checking the
 * verification code, and unlinking the number. Every call targets "me", so no user id is passed.
 */
public class ApiClient {

  private final MainApi api;

  public ApiClient(MainApi api) {
    this.api = api;
  }

  /**
   * Sends a new verification code to the user's phone by SMS. The call is enqueued before
   * returning, so the returned Call is needed only for cancelling.
   */
  public Call<Void> sendVerificationCode(Callback<Void> callback) {
    Call<Void> call = api.resendSmsCode();
    call.enqueue(callback);
    return call;
  }

  /**
   * Sends the e-mail confirmation again.
   */
  public Call<Void> resendVerificationCode(Callback<Void> callback) {
    Call<Void> call = api.resendEmailConfirmation();
    call.enqueue(callback);
    return call;
  }

  /**
   * Checks the code the user typed; emits the server's verification state.
   */
  public Single<VerifyPhoneNumberResponse> verifyPhoneNumber(String code) {
    return toSingle(api.verifyPhoneNumber(code)).map(response -> response.body().getData());
  }

  /**
   * Removes the phone number from the account; emits an empty string once the server has done it.
   */
  public Single<String> unlinkPhoneNumber() {
    return toSingle(api.unlinkPhoneNumber()).map(response -> "");
  }

  /**
   * Runs the call when subscribed and cancels it when disposed, emitting the successful response.
   * A response that is not successful fails with an ApiError carrying its status.
   */
  private static <T> Single<Response<T>> toSingle(Call<T> call) {
    return Single.create(emitter -> {
      emitter.setCancellable(call::cancel);
      call.enqueue(new Callback<T>() {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
          if (response.isSuccessful()) {
            emitter.onSuccess(response);
          } else {
            emitter.tryOnError(new ApiError(response.code()));
          }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
          emitter.tryOnError(t);
        }
      });
    });
  }
}
