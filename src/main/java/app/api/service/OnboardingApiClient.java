/*
 * Fetches onboarding data for an account through UserApi. The Call yields the wrapper directly
 * rather than inside a BaseApiResponse envelope.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.response.onboarding.OnboardingResponseWrapper;

import api.UserApi;

import retrofit2.Call;
import retrofit2.Callback;

public class OnboardingApiClient {

  private final UserApi api;

  public OnboardingApiClient(UserApi api) {
    this.api = api;
  }

  /**
   * Fetch onboarding data for the given account.
   * @param accountId The account ID
   */
  public Call<OnboardingResponseWrapper> fetchOnboarding(String accountId, Callback<OnboardingResponseWrapper> callback) {
    // The account id is passed on unchecked, so an empty id still goes out as a request.
    Call<OnboardingResponseWrapper> call = api.getAccountLocations(accountId);
    call.enqueue(callback);
    return call;
  }
}
