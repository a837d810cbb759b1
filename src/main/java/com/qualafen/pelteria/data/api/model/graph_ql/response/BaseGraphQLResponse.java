/*
 * Generic envelope for a GraphQL reply: data holds the operation-specific wrapper of type R, and
 * errors holds protocol-level failures. Neither field has an initializer, so each stays null when
 * the reply leaves it out.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response;

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse;

import java.util.List;

public class BaseGraphQLResponse<R extends IGraphQLOperationResponseWrapper> {

    private R data;

    private List<GraphQLProtocolErrorResponse> errors;

    public R getData() {
        return data;
    }

    public List<GraphQLProtocolErrorResponse> getErrors() {
        return errors;
    }
}
