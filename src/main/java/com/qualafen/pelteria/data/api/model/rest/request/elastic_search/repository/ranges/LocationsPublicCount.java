/*
 * The lower bound for a public location count range, kept as an int under gte.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.ranges;

public class LocationsPublicCount {

    private int gte;
}
