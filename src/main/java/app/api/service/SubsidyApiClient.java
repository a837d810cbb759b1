/*
 * Fetches subsidy data through MainApi, enqueuing the call with the caller's callback and
 * returning it so it can be cancelled.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.response.subsidy.SubsidyResponse;

import api.MainApi;

import retrofit2.Call;
import retrofit2.Callback;

public class SubsidyApiClient {

    private final MainApi api;

    public SubsidyApiClient(MainApi api) {
        this.api = api;
    }

    public Call<SubsidyResponse> fetchSubsidy(Callback<SubsidyResponse> callback) {
        // The two status strings "active" and "inactive" are fixed here, so callers cannot choose
        // other values.
        Call<SubsidyResponse> call = api.getSubsidy("active", "inactive");
        call.enqueue(callback);
        return call;
    }

}
