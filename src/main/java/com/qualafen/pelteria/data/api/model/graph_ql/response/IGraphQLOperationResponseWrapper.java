/*
 * Contract for the wrapper objects found under data: each one reports its own per-operation errors
 * in a map keyed by a string name.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response;

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

import java.util.Map;

public interface IGraphQLOperationResponseWrapper {

    Map<String, GraphQLOperationErrorResponse> getErrorMap();
}
