/*
 * Common read-only view over delivery and popup order details, so callers can show amounts, line
 * items, payments and cancellation without knowing the order type.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.LineItemResponse;

import java.util.List;

public interface IOrderDetailsResponse {

    List<PaymentTransactionResponse> getPaymentTransactions();

    List<LineItemResponse> getFees();

    Integer getTotalAmountCents();

    Integer getTaxAmountCents();

    List<LineItemResponse> getDiscounts();

    /**
     * May return null; the delivery implementation always does.
     */
    OrderDetailsPickupInfoResponse getPickupInfo();

    List<LineItemResponse> getPayments();

    Integer getSubtotalAmountCents();

    String getOrderTime();

    boolean isCanceled();
}
