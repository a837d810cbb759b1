/*
 * A sort entry for ordering by geo distance, and its only field is written under the JSON key
 * _geo_distance instead of geoDistance.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.geo;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.SortRequest;

import com.google.gson.annotations.SerializedName;

public class GeoDistanceSortObjectRequest implements SortRequest {

    @SerializedName("_geo_distance")
    private GeoDistanceSortRequest geoDistance;
}
