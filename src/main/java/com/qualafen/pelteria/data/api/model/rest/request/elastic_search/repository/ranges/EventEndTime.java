/*
 * The upper bound for an end time range, kept as a string under lte.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.ranges;

public class EventEndTime {
    private String lte;
}
