package com.qualafen.pelteria.data.api.model.graph_ql.response.error;

/**
 * One entry of the top-level "errors" list of a GraphQL response (a protocol error, as opposed to
 * the error object an operation returns inside its data). Extends Throwable so it can be passed on
 * as an error.
 */
public class GraphQLProtocolErrorResponse extends Throwable {

    private String message;

    GraphQLProtocolErrorResponse() {
    }

    public GraphQLProtocolErrorResponse(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getLocalizedMessage() {
        return message;
    }
}
