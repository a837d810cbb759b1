/*
 * Pairs a referral coupon with the referring user and exposes both unchanged.
 */
package com.qualafen.pelteria.data.api.model.rest.response.referrals;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class ReferralResponse extends AbsApiResponse {
    private ReferralCouponResponse coupon;

    private UserReferrerResponse user;

    @Override
    public List<String> validate() {
        // No fields are checked, so validate always returns a fresh empty list and this response
        // always passes.
        this.invalidParams = new ArrayList<>();
        return this.invalidParams;
    }

    @Override
    public String getResponseType() {
        return ReferralResponse.class.getCanonicalName();
    }

    public ReferralCouponResponse getCoupon() {
        return coupon;
    }

    public UserReferrerResponse getUser() {
        return user;
    }
}
