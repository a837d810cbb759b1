/*
 * Read-only model of a delivery-order activity entry: item and vendor names, fulfilment and
 * cancellation times as raw strings, payment in whole cents, and a request id.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.activities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryOrderResponse {

    /**
     * Gson's SerializedName maps the JSON key __typename onto this field.
     */
    @SerializedName("__typename")
    private String typename;

    private List<String> itemNames;

    private String orderFulfilledTime;

    private String canceledDate;

    /**
     * Boxed, so an absent amount stays null instead of reading as 0; for example, 1250 cents is
     * 12.50.
     */
    private Integer paymentCents;

    private String requestId;

    private List<String> vendorNames;

    public String getCanceledDate() {
        return canceledDate;
    }

    public List<String> getItemNames() {
        return itemNames;
    }

    public String getOrderFulfilledTime() {
        return orderFulfilledTime;
    }

    public Integer getPaymentCents() {
        return paymentCents;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<String> getVendorNames() {
        return vendorNames;
    }
}
