/*
 * Marks entries of a bool must list, and declares no methods.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public interface MustRequest {
}
