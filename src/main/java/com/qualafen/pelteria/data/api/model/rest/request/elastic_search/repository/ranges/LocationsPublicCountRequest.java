/*
 * A range body that wraps the public location count bound, so it can be placed in
 * RangeObjectRequest within the filter list.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.ranges;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.RangeRequest;

public class LocationsPublicCountRequest implements RangeRequest {

    private LocationsPublicCount locationsPublicCount;
}
