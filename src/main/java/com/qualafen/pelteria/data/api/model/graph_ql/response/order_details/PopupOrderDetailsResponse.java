/*
 * Holds the details of a popup pickup order and exposes them through IOrderDetailsResponse, adding
 * pickup info, rewards points and a feedback flag. Tax and subtotal come from the nested
 * userPrice, not from the taxAmountCents and subtotalAmountCents fields. Cancellation is worked
 * out from the pickup info's canceled time.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.GraphQLLocationResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.LineItemResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.UserPrice;

import app.password.validation.StringUtils;

import java.util.List;

public class PopupOrderDetailsResponse implements IOrderDetailsResponse {
    private List<LineItemResponse> discounts;
    private List<LineItemResponse> fees;
    private List<LineItemResponse> payments;
    private List<LineItemResponse> paymentRefunds;
    private List<PaymentTransactionResponse> paymentTransaction;
    private Integer subtotalAmountCents;
    private Integer taxAmountCents;
    private Integer totalAmountCents;
    private String requestId;
    /**
     * Boxed Float, so rewards points may be null or fractional.
     */
    private Float rewardsPoints;
    private String orderTime;
    private String orderFulfilledTime;
    private boolean feedbackRequested;
    private List<OrderItemResponse> items;
    private OrderDetailsPickupInfoResponse pickupInfo;
    private GraphQLLocationResponse location;
    private List<VendorResponse> vendors;
    private UserPrice userPrice;

    @Override
    public List<PaymentTransactionResponse> getPaymentTransactions() {
        return paymentTransaction;
    }

    @Override
    public List<LineItemResponse> getFees() {
        return fees;
    }

    @Override
    public Integer getTotalAmountCents() {
        return totalAmountCents;
    }

    /**
     * Reads the tax from userPrice, so userPrice must be non-null or this throws a
     * NullPointerException.
     */
    @Override
    public Integer getTaxAmountCents() {
        return userPrice.getTaxCents();
    }

    @Override
    public List<LineItemResponse> getDiscounts() {
        return discounts;
    }

    @Override
    public OrderDetailsPickupInfoResponse getPickupInfo() {
        return pickupInfo;
    }

    @Override
    public List<LineItemResponse> getPayments() {
        return payments;
    }

    /**
     * Like the tax getter, reads the subtotal from userPrice and needs it to be non-null.
     */
    @Override
    public Integer getSubtotalAmountCents() {
        return userPrice.getSubtotalCents();
    }

    @Override
    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Canceled when StringUtils.isEmpty does not report the pickup info's canceled time as empty;
     * when there is no pickup info, null is passed to that check.
     */
    @Override
    public boolean isCanceled() {
        return !StringUtils.isEmpty(pickupInfo != null ? pickupInfo.getCanceledTime() : null);
    }

    public List<OrderItemResponse> getItems() {
        return items;
    }

    public GraphQLLocationResponse getLocation() {
        return location;
    }

    public String getOrderFulfilledTime() {
        return orderFulfilledTime;
    }

    public List<LineItemResponse> getPaymentRefunds() {
        return paymentRefunds;
    }

    public String getRequestId() {
        return requestId;
    }

    public Float getRewardsPoints() {
        return rewardsPoints;
    }

    public List<VendorResponse> getVendors() {
        return vendors;
    }

    /**
     * True only when pickupInfo is present and its getCanceledByUser() reports true; the &&
     * short-circuit keeps a null pickupInfo from being dereferenced.
     */
    public boolean isPickupInfoComplete() {
        return pickupInfo != null && pickupInfo.getCanceledByUser();
    }

    public boolean isFeedbackRequested() {
        return feedbackRequested;
    }
}
