/*
 * Pairs a select event id with the location chosen for it, as CheckoutRequest builds them.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class LocationRequest {
    private final long selectEventId;
    private final long locationId;

    public LocationRequest(long selectEventId, long locationId) {
        this.selectEventId = selectEventId;
        this.locationId = locationId;
    }
}
