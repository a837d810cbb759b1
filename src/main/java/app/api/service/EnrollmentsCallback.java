/*
 * Turns the enqueued enrollments Call into the result of a Single. It emits the data inside the
 * response envelope on success and the throwable on failure.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentsResponse;

import io.reactivex.SingleEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bridges the enrollments call into a Single. Errors are emitted only while the subscriber is
 * still subscribed; after disposal RxJava drops onSuccess.
 */
class EnrollmentsCallback implements Callback<BaseApiResponse<EnrollmentsResponse>> {

  final EnrollmentApiClient enrollmentApiClient;
  final SingleEmitter<EnrollmentsResponse> emitter;

  EnrollmentsCallback(EnrollmentApiClient enrollmentApiClient, SingleEmitter<EnrollmentsResponse> emitter) {
    this.enrollmentApiClient = enrollmentApiClient;
    this.emitter = emitter;
  }

  @Override
  public void onFailure(Call<BaseApiResponse<EnrollmentsResponse>> call, Throwable t) {
    if (!emitter.isDisposed()) {
      emitter.onError(t);
    }
  }

  @Override
  public void onResponse(Call<BaseApiResponse<EnrollmentsResponse>> call, Response<BaseApiResponse<EnrollmentsResponse>> response) {
    // The data is taken out of the BaseApiResponse envelope and emitted as is. A null data value
    // would reach onSuccess, which RxJava turns into a NullPointerException error.
    EnrollmentsResponse data = response.body().getData();
    emitter.onSuccess(data);
  }

}
