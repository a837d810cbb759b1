package com.qualafen.pelteria.data.api.model.graph_ql.request;

/**
 * Wrapper class for variable fields in GraphQL requests
 */
public class InputRequestWrapper implements VariablesRequest {
    /**
     * The field is named input so it produces the {"input": ...} wrapper.
     */
    private final InputRequest input;

    public InputRequestWrapper(final InputRequest input) {
        this.input = input;
    }
}
