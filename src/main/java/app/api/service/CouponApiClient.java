/*
 * Sends the two coupon requests over MainApi, looking up coupons for a promo code and redeeming
 * one. Each is enqueued with the caller's callback and returned for cancellation.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.request.RedeemCouponRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.redemption.CouponRedemptionResponseWrapper;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response;

import api.MainApi;

import retrofit2.Call;
import retrofit2.Callback;

public class CouponApiClient {

  private final MainApi api;

  public CouponApiClient(MainApi api) {
    this.api = api;
  }

  /**
   * Fetches coupons for the promo code.
   * @param promoCode The promo code
   */
  public Call<BaseApiResponse<CouponsV3Response>> fetchCoupons(String promoCode,
      Callback<BaseApiResponse<CouponsV3Response>> callback
  ) {
    // The promo code goes to MainApi unchanged, with no empty or null check before the request.
    Call<BaseApiResponse<CouponsV3Response>> call = api.getCoupons(promoCode);
    call.enqueue(callback);
    return call;
  }

  /**
   * Redeem a promo code
   * @param promoId The promo ID
   * @param promoCode The promo code
   */
  public Call<BaseApiResponse<CouponRedemptionResponseWrapper>> redeemCoupon(long promoId, String promoCode,
      Callback<BaseApiResponse<CouponRedemptionResponseWrapper>> callback
  ) {
    // The promo ID is a separate argument to MainApi, while the code travels inside a
    // RedeemCouponRequest body.
    Call<BaseApiResponse<CouponRedemptionResponseWrapper>> call = api.redeemCoupon(promoId, new RedeemCouponRequest(promoCode));
    call.enqueue(callback);
    return call;
  }
}
