/*
 * Carries one option of an order item: its id, name, price in cents and refund flag, all as
 * private fields.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

public class OrderItemOptionResponse {
    private long id;
    private String name;
    private Integer priceCents;
    private boolean refunded;
}
