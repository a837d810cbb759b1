/*
 * Links an event vendor id to a location id and a vendor id, together with a status string.
 */
package com.qualafen.pelteria.data.api.model.rest.response.es_popups;

public class EventVendorMapResponse {
    private long eventVendorId;
    private long locationId;
    private long vendorId;
    private String status;
}
