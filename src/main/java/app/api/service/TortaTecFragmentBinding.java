package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.search.AccountsResponse;

import api.UserApi;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Company search for sign-up: by name, by position, or both.
 */
public class TortaTecFragmentBinding {

  private final UserApi api;

  public TortaTecFragmentBinding(UserApi api) {
    this.api = api;
  }

  /**
   * Searches accounts near the position and matching the query; a null argument is left out of
   * the request. The call is enqueued before returning, so the returned Call is needed only for
   * cancelling.
   */
  public Call<BaseApiResponse<AccountsResponse>> searchAccounts(Double latitude, Double longitude,
      String searchQuery, Callback<BaseApiResponse<AccountsResponse>> callback) {
    Call<BaseApiResponse<AccountsResponse>> call = api.searchAccounts(latitude, longitude, searchQuery);
    call.enqueue(callback);
    return call;
  }
}
