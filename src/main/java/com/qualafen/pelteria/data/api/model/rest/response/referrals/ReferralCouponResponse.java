/*
 * Carries a coupon value in cents, which stays null if it is never set.
 */
package com.qualafen.pelteria.data.api.model.rest.response.referrals;

public class ReferralCouponResponse {
    private Integer valueCents;

    public Integer getValueCents() {
        return valueCents;
    }
}
