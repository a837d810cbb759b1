/*
 * The query root, holding one bool object with the must, mustNot and filter lists.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public class QueryRequest {
    private BoolRequest bool;
}
