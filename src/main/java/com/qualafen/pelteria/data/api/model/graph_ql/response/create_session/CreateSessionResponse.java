/*
 * Result of a create-session operation: an operation-level error, or the new session with its
 * token and user. A non-null error is what CreateSessionResponseWrapper reports.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_session;

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

public class CreateSessionResponse {

    private GraphQLOperationErrorResponse error;

    private GraphQLSessionResponse session;

    public GraphQLOperationErrorResponse getError() {
        return error;
    }

    public GraphQLSessionResponse getSession() {
        return session;
    }
}
