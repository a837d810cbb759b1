/*
 * Shared user contract exposing email verification and the phone number.
 */
package com.qualafen.pelteria.data.api.model.shared.response.user;

public interface IUserResponse {
    boolean isEmailVerified();

    IPhoneNumberResponse getPhoneNumber();
}
