/*
 * Places a GetOrderDetailsRequest in a field named input, which is the shape of the variables
 * object for the order details lookup.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest;

public class OrderDetailsVariablesRequest implements VariablesRequest {

    private final GetOrderDetailsRequest input;

    public OrderDetailsVariablesRequest(GetOrderDetailsRequest input) {
        this.input = input;
    }
}
