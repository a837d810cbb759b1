/*
 * Result of a user operation: an optional operation error, the user, and a session token kept next
 * to the user rather than inside it.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.get_user;

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.user.GraphQLUserResponse;

public class GetUserResponse {

    private GraphQLOperationErrorResponse error;

    /**
     * toRestUser copies this token into the REST user model.
     */
    private String sessionToken;

    private GraphQLUserResponse user;

    public GraphQLOperationErrorResponse getError() {
        return error;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public GraphQLUserResponse getUser() {
        return user;
    }
}
