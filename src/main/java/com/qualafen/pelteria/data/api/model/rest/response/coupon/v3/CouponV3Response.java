/*
 * Holds one coupon as an AbsApiResponse. Its validate requires an id that passes the inherited
 * isNotPositive check and a valueCents above zero, while the start, end, redeemed and refunded
 * times stay unparsed strings for callers to interpret.
 */
package com.qualafen.pelteria.data.api.model.rest.response.coupon.v3;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

import app.di.LocaleConstants;

public class CouponV3Response extends AbsApiResponse {

    private long id;
    private String code;
    private String title;
    private long launchAccountId;
    private String startTime;
    private String endTime;
    private String redeemedAt;
    private String refundedAt;
    private int valueCents;

    /**
     * Collects one message per failed rule into a new invalidParams list, so an empty list means
     * both checks passed.
     */
    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();
        if (isNotPositive(id)) {
            invalidParams.add("couponId is invalid");
        }
        // Zero is rejected too: a valueCents of 0 yields "invalid valueCents 0", and -150 yields
        // "invalid valueCents -150".
        if (valueCents <= 0) {
            // Passing LocaleConstants.defaultLocale sets the locale used to format %d, instead of
            // the device default.
            invalidParams.add(String.format(
                    LocaleConstants.defaultLocale,
                    "invalid valueCents %d",
                    valueCents)
            );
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
        return CouponV3Response.class.getCanonicalName();
    }

    public String getCode() {
        return code;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public long getLaunchAccountId() {
        return launchAccountId;
    }

    public String getRedeemedAt() {
        return redeemedAt;
    }

    public String getRefundedAt() {
        return refundedAt;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getValueCents() {
        return valueCents;
    }
}
