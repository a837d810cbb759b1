/*
 * Places a CreateSessionRequest in a field named input, giving the variables object an input entry
 * holding credentials and device.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_session;

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest;

public class CreateSessionVariablesRequest implements VariablesRequest {
    private final CreateSessionRequest input;

    public CreateSessionVariablesRequest(final CreateSessionRequest input) {
        this.input = input;
    }
}
