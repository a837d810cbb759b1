/*
 * Wraps a single CouponRedemptionResponse under a couponRedemption field and does no validation of
 * its own.
 */
package com.qualafen.pelteria.data.api.model.rest.response.coupon.redemption;

public class CouponRedemptionResponseWrapper {

    private CouponRedemptionResponse couponRedemption;

    /** GETTERS **/
    public CouponRedemptionResponse getCouponRedemption() {
        return couponRedemption;
    }
}
