/*
 * A term body carrying one status string, placed inside TermObjectRequest.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.terms;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.TermRequest;

public class EventStatus implements TermRequest {
    private String status;
}
