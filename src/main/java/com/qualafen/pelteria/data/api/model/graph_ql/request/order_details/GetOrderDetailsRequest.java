/*
 * Input for an order details lookup: the given request id plus a user context always set to
 * CUSTOMER.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.order_details;

public class GetOrderDetailsRequest {

    private final String userContext;

    private final String requestId;

    public GetOrderDetailsRequest(String requestId) {
        userContext = "CUSTOMER";
        this.requestId = requestId;
    }
}
