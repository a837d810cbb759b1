package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.request.EnrollmentDataRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentsResponse;

import api.MainApi;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;

public class EnrollmentApiClient {

  private final MainApi api;

  public EnrollmentApiClient(MainApi api) {
    this.api = api;
  }

  /**
   * Enroll with the given enrollment data
   * @param enrollmentDataRequest The request object needed to enroll
   */
  public Call<Void> enroll(EnrollmentDataRequest enrollmentDataRequest, Callback<Void> callback) {
    // Enrolling goes through the updateLocations endpoint, with the request object passed on
    // unchanged.
    Call<Void> call = api.updateLocations(enrollmentDataRequest);
    call.enqueue(callback);
    return call;
  }

  /**
   * Enqueues the enrollments request and hands the result to the emitter through
   * EnrollmentsCallback. The throws clause lets it run inside the Single.create lambda.
   */
  private void subscribeEnrollments(SingleEmitter<EnrollmentsResponse> emitter) throws Exception {
    Call<BaseApiResponse<EnrollmentsResponse>> call = api.getEnrollments();
    call.enqueue(new EnrollmentsCallback(this, emitter));
  }

  /**
   * Fetch the enrollments as a Single, subscribed on the io scheduler
   */
  public Single<EnrollmentsResponse> observeEnrollments() {
    // Lazy: each subscription issues its own getEnrollments request, enqueued from the io
    // scheduler.
    return Single.<EnrollmentsResponse>create(emitter -> {
      subscribeEnrollments(emitter);
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Callback-based counterpart of observeEnrollments for callers not using Rx. It hits the same
   * endpoint.
   */
  public Call<BaseApiResponse<EnrollmentsResponse>> fetchEnrollments(Callback<BaseApiResponse<EnrollmentsResponse>> callback) {
    Call<BaseApiResponse<EnrollmentsResponse>> call = api.getEnrollments();
    call.enqueue(callback);
    return call;
  }

  /**
   * Remove a location from the account's enrollments
   * @param locationGroupId The location group ID of the user's account
   * @param locationToRemove ID of the location to remove
   */
  public Call<Void> removeEnrollment(long locationGroupId, long locationToRemove,
      Callback<Void> callback
  ) {
    Call<Void> call = api.unenrollBuilding(locationGroupId, locationToRemove);
    call.enqueue(callback);
    return call;
  }
}
