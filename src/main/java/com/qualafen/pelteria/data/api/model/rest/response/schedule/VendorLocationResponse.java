/*
 * A vendor location with an id and a name; only the name is readable.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule;

public class VendorLocationResponse {

    private long id;
    private String name;

    public String getName() {
        return name;
    }
}
