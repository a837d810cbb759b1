/*
 * Vendor location with an id and a name; only the name is exposed.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event;

public class VendorLocationResponse {
    private long id;
    private String name;

    public String getName() {
        return name;
    }
}
