/*
 * A mustNot clause that wraps an ids list, so a set of ids can be placed in the mustNot list.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.MustNotRequest;

public class IdsObjectRequest implements MustNotRequest {
    private IdsRequest ids;

}
