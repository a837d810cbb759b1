/*
 * A filter clause that wraps one GeoDistance, so a distance limit can join the filter list.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.geo;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.FilterRequest;

public class GeoDistanceRequest implements FilterRequest {
    private GeoDistance geoDistance;

}
