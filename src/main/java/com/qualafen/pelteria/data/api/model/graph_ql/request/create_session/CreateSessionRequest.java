/*
 * Carries the username, password and device details used to start a session. It is wrapped as the
 * input of CreateSessionVariablesRequest. The fields have no setters, so values are fixed at
 * construction.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_session;

import com.qualafen.pelteria.data.api.model.rest.request.DeviceRequest;

public class CreateSessionRequest {
    private String username;

    private String password;

    private DeviceRequest device;

    public CreateSessionRequest(final String username,
                                final String password,
                                final DeviceRequest device) {
        this.username = username;
        this.password = password;
        this.device = device;
    }
}
