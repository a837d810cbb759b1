/*
 * Groups a coupon list with a couponsEnabled flag; neither is validated here, and getCoupons
 * returns the stored list itself rather than a copy.
 */
package com.qualafen.pelteria.data.api.model.rest.response.coupon.v3;

import java.util.List;

public class CouponsV3Response {

    private boolean couponsEnabled;
    private List<CouponV3Response> coupons;

    /** GETTERS **/
    public List<CouponV3Response> getCoupons() {
        return coupons;
    }

    public boolean isCouponsEnabled() {
        return couponsEnabled;
    }
}
