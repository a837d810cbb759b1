/*
 * One charge line of an activity: an amount in cents, a creation time as a raw string, a display
 * label, and a type string.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.activities;

public class LineItemResponse {

    /**
     * Boxed, so a missing amount reads as null rather than 0.
     */
    private Integer amountCents;

    private String createdAt;

    private String displayName;

    private String lineItemType;

    public Integer getAmountCents() {
        return amountCents;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLineItemType() {
        return lineItemType;
    }
}
