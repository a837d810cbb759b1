/*
 * Marks term bodies, where each implementation carries a single field value.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public interface TermRequest {
}
