/*
 * A term body carrying one building id as a long, placed inside TermObjectRequest.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.terms;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.TermRequest;

public class BuildingIdRequest implements TermRequest {

    private long buildingId;
}
