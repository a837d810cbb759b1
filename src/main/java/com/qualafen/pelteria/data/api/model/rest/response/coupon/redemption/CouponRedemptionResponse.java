/*
 * Holds one coupon redemption record as an AbsApiResponse. Its validate checks only the id, and
 * getRedemptionTime turns the stored time string into a Joda DateTime on each call.
 */
package com.qualafen.pelteria.data.api.model.rest.response.coupon.redemption;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CouponRedemptionResponse extends AbsApiResponse {

    private long id;
    private long couponId;
    private String redemptionTime;

    /**
     * Validates the response
     *
     * @return the invalid parameters list
     */
    @Override
    public List<String> validate() {
        // A fresh list is made on each call, so messages from earlier validate calls never carry
        // into this result.
        invalidParams = new ArrayList<>();
        if (isNotPositive(id)) {
            invalidParams.add("couponRedemptionId is invalid");
        }
        return invalidParams;
    }

    /**
     * Returns the response type
     *
     * @return the canonical class name
     */
    @Override
    public String getResponseType() {
        return CouponRedemptionResponse.class.getCanonicalName();
    }

    /** GETTERS **/
    public long getCouponId() {
        return couponId;
    }

    public DateTime getRedemptionTime() {
        // The string is parsed anew on every call, because the field keeps the raw text as
        // received.
        return new DateTime(redemptionTime);
    }
}
