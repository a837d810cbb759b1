/*
 * Holds the details of a delivery order as plain fields and exposes them through
 * IOrderDetailsResponse, so shared code can read amounts, line items, payments and order time the
 * same way it does for popup orders. Amounts are boxed Integer cents and can be null, while
 * cancellable is a primitive and defaults to false. No constructor or setter here assigns the
 * fields; they are only read back through getters.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.GraphQLLocationResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.LineItemResponse;

import java.util.List;

public class DeliveryOrderDetailsResponse implements IOrderDetailsResponse {
    private List<LineItemResponse> discounts;
    private List<LineItemResponse> fees;
    private List<LineItemResponse> payments;
    private List<LineItemResponse> paymentRefunds;
    /**
     * The field name is singular, but it is returned by the plural getPaymentTransactions that the
     * interface requires.
     */
    private List<PaymentTransactionResponse> paymentTransaction;
    private String canceledDate;
    private String orderFulfilledTime;
    private Integer subtotalAmountCents;
    private Integer taxAmountCents;
    private Integer totalAmountCents;
    private Integer totalCommissionCents;
    private String requestId;
    private String orderTime;
    private boolean cancellable;
    private List<OrderItemResponse> items;
    private GraphQLLocationResponse location;
    private List<VendorResponse> vendors;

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

    @Override
    public Integer getTaxAmountCents() {
        return taxAmountCents;
    }

    @Override
    public List<LineItemResponse> getDiscounts() {
        return discounts;
    }

    /**
     * Delivery orders carry no pickup info here, so callers going through IOrderDetailsResponse
     * get null and must check before dereferencing.
     */
    @Override
    public OrderDetailsPickupInfoResponse getPickupInfo() {
        return null;
    }

    @Override
    public List<LineItemResponse> getPayments() {
        return payments;
    }

    @Override
    public Integer getSubtotalAmountCents() {
        return subtotalAmountCents;
    }

    @Override
    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Returns a constant false without looking at canceledDate or cancellable; code that needs
     * those values reads them through their own getters below.
     */
    @Override
    public boolean isCanceled() {
        return false;
    }

    public String getCanceledDate() {
        return canceledDate;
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

    public Integer getTotalCommissionCents() {
        return totalCommissionCents;
    }

    public List<VendorResponse> getVendors() {
        return vendors;
    }

    public boolean isCancellable() {
        return cancellable;
    }
}
