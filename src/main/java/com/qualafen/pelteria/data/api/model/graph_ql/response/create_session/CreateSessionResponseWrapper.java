/*
 * Wraps the createSession field of a GraphQL data object and exposes its operation error through
 * the shared error-map contract.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_session;

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

import java.util.HashMap;
import java.util.Map;

public class CreateSessionResponseWrapper implements IGraphQLOperationResponseWrapper {

    private CreateSessionResponse createSession;

    public CreateSessionResponse getCreateSession() {
        return createSession;
    }

    @Override
    public Map<String, GraphQLOperationErrorResponse> getErrorMap() {
        // Builds a new map on each call. It is empty when createSession or its error is null, so a
        // caller can test isEmpty instead of checking for null.
        Map<String, GraphQLOperationErrorResponse> errorMap = new HashMap<>();
        if (createSession != null && createSession.getError() != null) {
            // The key is the simple class name of the createSession object, which is
            // "CreateSessionResponse" for this declared type.
            errorMap.put(createSession.getClass()
                                      .getSimpleName(), createSession.getError());
        }
        return errorMap;
    }
}
