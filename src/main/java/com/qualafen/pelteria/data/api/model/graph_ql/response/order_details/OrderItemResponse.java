/*
 * Describes one line of an order: the item's identity, price in cents, quantity, selections,
 * extras flags and the vendor it belongs to. Fields are read through getters, and quantity is the
 * only one that can be changed afterwards, through setQuantity.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.UserPrice;

import java.util.List;

public class OrderItemResponse {
    private long id;
    private String name;
    private List<Options> options;
    /**
     * Boxed Integer, so the price may be null, unlike the primitive quantity and vendorId, which
     * default to 0.
     */
    private Integer priceCents;
    private int quantity;
    private boolean refunded;
    private List<SelectionGroupsResponse> selectionGroups;
    private boolean silverware;
    private boolean napkins;
    private String specialInstructions;
    private UserPrice userPrice;
    private long vendorId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Options> getOptions() {
        return options;
    }

    public Integer getPriceCents() {
        return priceCents;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<SelectionGroupsResponse> getSelectionGroups() {
        return selectionGroups;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public UserPrice getUserPrice() {
        return userPrice;
    }

    public long getVendorId() {
        return vendorId;
    }

    public boolean isNapkins() {
        return napkins;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public boolean isSilverware() {
        return silverware;
    }

    /**
     * Overwrites quantity with no range check, so zero or negative values are stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
