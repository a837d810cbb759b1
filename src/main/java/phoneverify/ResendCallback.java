/*
 * Retrofit callback that settles the Single behind a code request. Any HTTP response, whatever its
 * status, succeeds with an empty string. A failure errors the emitter unless the call was
 * cancelled or the subscriber disposed, in which case the emitter receives nothing.
 */
package phoneverify;

import io.reactivex.rxjava3.core.SingleEmitter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResendCallback implements Callback<Void> {
  /**
   * Held but not read by either callback method.
   */
  final PhoneVerifierImpl phoneVerifier;

  final SingleEmitter<String> emitter;

  ResendCallback(PhoneVerifierImpl phoneVerifier, SingleEmitter<String> emitter) {
    this.phoneVerifier = phoneVerifier;
    this.emitter = emitter;
  }

  @Override
  public void onFailure(Call<Void> call, Throwable t) {
    if (call.isCanceled() || emitter.isDisposed()) {
      return;
    }
    emitter.onError(t);
  }

  @Override
  public void onResponse(Call<Void> call, Response<Void> response) {
    emitter.onSuccess("");
  }
}
