/*
 * Holds a list of cart items, and the constructor keeps the list reference it is given without
 * copying it.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import java.util.List;

public class CartItemsResponse {
    private List<CartItemResponse> items;

    public CartItemsResponse(List<CartItemResponse> items) {
        this.items = items;
    }

    public List<CartItemResponse> getItems() {
        return items;
    }

}
