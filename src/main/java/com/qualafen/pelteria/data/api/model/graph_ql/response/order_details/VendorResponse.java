/*
 * Identifies a vendor by a numeric id and a display name, as listed in an order's vendors.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

public class VendorResponse {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
