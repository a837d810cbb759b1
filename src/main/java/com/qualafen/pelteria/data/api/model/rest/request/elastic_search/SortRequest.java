/*
 * Marks sort entries; the geo distance sort object implements it.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public interface SortRequest {
}
