/*
 * Request body carrying the email address for a password reset.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class ForgotPasswordRequest {
    public String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
