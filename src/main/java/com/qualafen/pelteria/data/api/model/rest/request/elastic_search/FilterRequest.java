/*
 * Marks anything that may go in a bool filter list, and declares no methods.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public interface FilterRequest {
}
