package search;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.search.AccountsResponse;

import api.UserApi;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The account search SearchPresenter runs, by name (no coordinates) or near a location.
 */
public class SearchApiClient {

  private final UserApi api;

  public SearchApiClient(UserApi api) {
    this.api = api;
  }

  /**
   * Searches accounts; a null latitude, longitude or query is left out of the request.
   * The call is enqueued before it is returned, so the returned Call is only needed for
   * cancelling.
   */
  public Call<BaseApiResponse<AccountsResponse>> searchAccounts(Double latitude, Double longitude, String query,
                                                                Callback<BaseApiResponse<AccountsResponse>> callback) {
    Call<BaseApiResponse<AccountsResponse>> call = api.searchAccounts(latitude, longitude, query);
    call.enqueue(callback);
    return call;
  }
}
