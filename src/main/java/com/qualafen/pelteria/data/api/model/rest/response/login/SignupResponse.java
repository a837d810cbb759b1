/*
 * Holds both a session and a separate user object, and declares no accessors.
 */
package com.qualafen.pelteria.data.api.model.rest.response.login;

import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;

public class SignupResponse {
    private RestSessionResponse session;
    private RestUserResponse user;
}
