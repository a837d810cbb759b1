/*
 * Wraps the signup user details under a single user field.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class SignupRequest {
    private SignupUserRequest user;
}
