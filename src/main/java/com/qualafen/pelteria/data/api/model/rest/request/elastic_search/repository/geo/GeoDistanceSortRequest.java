/*
 * The body of a geo distance sort, holding the point as a GeoRequest plus unit and order strings.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.geo;

public class GeoDistanceSortRequest {
    private GeoRequest geo;

    private String unit;

    private String order;

}
