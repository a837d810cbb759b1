/*
 * Pairs a distance string with a geo list of Float values for a distance filter.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.geo;

import java.util.List;

public class GeoDistance {
    private String distance;

    private List<Float> geo;
}
