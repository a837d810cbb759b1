/*
 * Declares Retrofit endpoints for onboarding, password reset, referrals and account search, each
 * returning an unexecuted Call.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.qualafen.pelteria.data.api.model.rest.request.ForgotPasswordRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.onboarding.OnboardingResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.referrals.ReferralResponse;
import com.qualafen.pelteria.data.api.model.rest.response.search.AccountsResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public interface UserApi {
    /**
     * The deeplink token is inserted as a path segment.
     */
    @GET("api/v2/users/onboarding/account_locations/{deeplinkToken}")
    Call<OnboardingResponseWrapper> getAccountLocations(@Path("deeplinkToken") String deeplinkToken);

    @POST
    Call<Void> postOnboardingData(
            @Url String path,
            @Body List<Map<String, Object>> onboardingDataList
    );

    @POST("api/v1/users/forgot_password")
    Call<Void> forgotPassword(
            @Body ForgotPasswordRequest forgotPasswordRequest
    );

    @GET("api/v4/users/referrals")
    Call<BaseApiResponse<ReferralResponse>> getReferrals(
            @Query("code") String referralCode
    );

    @GET("api/v2/accounts/search")
    Call<BaseApiResponse<AccountsResponse>> searchAccounts(@Query("lat") Double latitude, @Query("lon") Double longitude, @Query("query") String searchQuery);
}
