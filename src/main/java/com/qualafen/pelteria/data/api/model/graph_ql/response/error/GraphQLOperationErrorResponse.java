/*
 * An operation error that carries a message, a numeric code, and detail entries. Because it is a
 * Throwable, it can be thrown or handed to exception handling.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.error;

import java.util.List;

public class GraphQLOperationErrorResponse extends Throwable {

    private String message;

    private Integer code;

    private List<OperationErrorDetailResponse> details;

    public Integer getCode() {
        return code;
    }

    public List<OperationErrorDetailResponse> getDetails() {
        return details;
    }

    /**
     * Returns the message field rather than Throwable's own detail message, which no constructor
     * here sets.
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Returns the same field, with no localisation step.
     */
    @Override
    public String getLocalizedMessage() {
        return message;
    }
}
