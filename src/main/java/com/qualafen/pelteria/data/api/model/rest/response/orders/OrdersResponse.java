/*
 * A list wrapper for several orders, each an OrderResponse.
 */
package com.qualafen.pelteria.data.api.model.rest.response.orders;

import java.util.List;

public class OrdersResponse {

    private List<OrderResponse> orders;

    public List<OrderResponse> getOrders() {
        return orders;
    }
}
