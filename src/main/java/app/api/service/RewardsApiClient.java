package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.request.RedeemRewardRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.PointsResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.RewardRedemptionResponse;
import com.qualafen.pelteria.data.api.model.rest.response.rewards.RedemptionJobResponseWrapper;

import api.MainApi;

import app.password.validation.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Reward points and redemptions. Argument checks throw IllegalStateException on the calling thread
 * before any request is made, so the callback never fires for rejected input.
 */
public class RewardsApiClient {

  private final MainApi api;

  public RewardsApiClient(MainApi api) {
    this.api = api;
  }

  /**
   * Fetch redemption data for the reward job
   * @param requestId The request ID of the redemption
   */
  public Call<BaseApiResponse<RedemptionJobResponseWrapper>> fetchRedemptionJob(String requestId,
      Callback<BaseApiResponse<RedemptionJobResponseWrapper>> callback
  ) {

    // An empty request id fails here, before the network is touched.
    if (StringUtils.isEmpty(requestId)) {
      throw new IllegalStateException("requestId was not set");
    }

    Call<BaseApiResponse<RedemptionJobResponseWrapper>> call = api.getRedemptionJob(requestId);
    call.enqueue(callback);
    return call;
  }

  /**
   * Fetch the reward points for the account
   */
  public Call<BaseApiResponse<PointsResponse>> fetchPoints(Callback<BaseApiResponse<PointsResponse>> callback) {
    Call<BaseApiResponse<PointsResponse>> call = api.getPoints();
    call.enqueue(callback);
    return call;
  }

  /**
   * Redeem a reward at the given level
   * @param redemptionLevelId The ID of the level to redeem, 1 to 3
   * @param requestId Request ID of the redemption
   */
  public Call<BaseApiResponse<RewardRedemptionResponse>> redeemReward(long redemptionLevelId,
      String requestId, Callback<BaseApiResponse<RewardRedemptionResponse>> callback
  ) {
    // Levels outside 1 to 3, such as 0 or 4, are rejected. The level is checked before the request
    // id, so a call with both wrong reports the level.
    if (redemptionLevelId < 1 || redemptionLevelId > 3) {
      throw new IllegalStateException("RedemptionLevelId must be 1, 2, or 3");
    }

    if (StringUtils.isEmpty(requestId)) {
      throw new IllegalStateException("requestId was not set");
    }

    // The level and the request id travel together in one request body. The same request id is
    // what fetchRedemptionJob takes to look up the redemption.
    RedeemRewardRequest request = new RedeemRewardRequest(redemptionLevelId, requestId);
    Call<BaseApiResponse<RewardRedemptionResponse>> call = api.redeemReward(request);
    call.enqueue(callback);
    return call;
  }
}
