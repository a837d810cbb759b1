/*
 * The lower bound for a start time range, kept as a string under gte.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.ranges;

public class EventStartTime {
    private String gte;
}
