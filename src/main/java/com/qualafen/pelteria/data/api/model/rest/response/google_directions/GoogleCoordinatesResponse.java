/*
 * One latitude and longitude pair; both are primitives and read 0.0 when never set.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_directions;

public class GoogleCoordinatesResponse {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
