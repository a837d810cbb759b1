/*
 * A cart item model that adds item, selected event and selected vendor ids to ItemResponse, and
 * reports its own class name as its response type.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import com.qualafen.pelteria.data.api.model.rest.response.orders.ItemResponse;

import java.util.List;

public class CartItemResponse extends ItemResponse {

    private long itemId;

    private long selectEventId;

    private long selectVendorId;

    /**
     * Whatever list the superclass validation returns becomes this object's invalidParams and is
     * also returned, so the three ids added in this class are not checked here.
     */
    @Override
    public List<String> validate() {
        return invalidParams = super.validate();
    }

    @Override
    public String getResponseType() {
        return CartItemResponse.class.getCanonicalName();
    }

    public long getItemId() {
        return itemId;
    }

    public long getSelectEventId() {
        return selectEventId;
    }

    public long getSelectVendorId() {
        return selectVendorId;
    }
}
