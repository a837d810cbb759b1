/*
 * Marks range bodies; the start time, end time and public location count types implement it.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public interface RangeRequest {
}
