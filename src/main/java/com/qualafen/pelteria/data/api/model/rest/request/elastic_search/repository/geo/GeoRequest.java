/*
 * A point given as float lat and lon values, used by the distance sort.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.geo;

public class GeoRequest {
    private float lat;

    private float lon;
}
