/*
 * Wraps the RestSessionResponse found under session, with no accessor declared.
 */
package com.qualafen.pelteria.data.api.model.rest.response.login;

public class LoginResponse {
    private RestSessionResponse session;

}
