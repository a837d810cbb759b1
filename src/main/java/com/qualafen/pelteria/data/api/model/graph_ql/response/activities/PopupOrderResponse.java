/*
 * Model of a popup-order activity: items, vendors, payment amount and method, rewards points,
 * price-hiding and feedback flags, and a payment-state string. isCanceled turns that string into a
 * yes-or-no cancellation answer; the other getters return the stored values as they are.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.activities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopupOrderResponse {

    /**
     * These are the state values compared in isCanceled; of them, only CANCELED changes the
     * result.
     */
    private static final String PENDING = "PENDING";
    private static final String AUTHORIZED = "AUTHORIZED";
    private static final String CANCELED = "CANCELED";
    private static final String PAID = "PAID";
    private static final String UNPAID = "UNPAID";
    private static final String REFUNDED = "REFUNDED";

    @SerializedName("__typename")
    private String typename;

    /**
     * This field and feedbackRequested are primitive booleans, so a key missing from the reply
     * reads as false.
     */
    private boolean hidePrices;

    private List<String> itemNames;

    private String orderFulfilledTime;

    private Integer paymentCents;

    private PaymentMethod paymentMethod;

    private String requestId;

    private Integer rewardsPoints;

    private List<String> vendorNames;

    /**
     * Holds one of the state strings above; a value outside that set is treated as not canceled.
     */
    private String paymentState;

    private boolean feedbackRequested;

    public List<String> getItemNames() {
        return itemNames;
    }

    public String getOrderFulfilledTime() {
        return orderFulfilledTime;
    }

    public Integer getPaymentCents() {
        return paymentCents;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getRewardsPoints() {
        return rewardsPoints;
    }

    public List<String> getVendorNames() {
        return vendorNames;
    }

    public boolean isHidePrices() {
        return hidePrices;
    }

    /**
     * Returns true only for CANCELED; the other listed states and any unknown string fall through
     * to false. paymentState must be non-null, because switching on a null String throws
     * NullPointerException.
     */
    public boolean isCanceled() {
        switch (paymentState) {
            case CANCELED:
                return true;
            case AUTHORIZED:
            case PAID:
            case UNPAID:
            case REFUNDED:
            case PENDING:
            default:
                return false;
        }
    }

    public boolean isFeedbackRequested() {
        return feedbackRequested;
    }
}
