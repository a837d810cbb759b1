package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.referrals.ReferralResponse;

import api.UserApi;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Looks up who a referral code belongs to.
 */
public class ReferralService {

  private final UserApi api;

  public ReferralService(UserApi api) {
    this.api = api;
  }

  /**
   * Fetches the referral behind the code. The call is enqueued before returning, so the returned
   * Call is needed only for cancelling.
   */
  public Call<BaseApiResponse<ReferralResponse>> fetchReferral(String referralCode,
      Callback<BaseApiResponse<ReferralResponse>> callback) {
    Call<BaseApiResponse<ReferralResponse>> call = api.getReferrals(referralCode);
    call.enqueue(callback);
    return call;
  }
}
