/*
 * An activity entry that records rewards points earned, with the related amount in cents and the
 * fulfilment time as a raw string.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.activities;

import com.google.gson.annotations.SerializedName;

public class RewardsPointEntryResponse {

    @SerializedName("__typename")
    private String typename;

    private Integer amountCents;

    private String orderFulfilledTime;

    /**
     * Boxed, so this is null when the reply omits points.
     */
    private Integer rewardsPoints;

    public Integer getAmountCents() {
        return amountCents;
    }

    public String getOrderFulfilledTime() {
        return orderFulfilledTime;
    }

    public Integer getRewardsPoints() {
        return rewardsPoints;
    }
}
