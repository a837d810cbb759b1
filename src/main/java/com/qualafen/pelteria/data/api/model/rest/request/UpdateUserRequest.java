/*
 * Fields of a user that can be changed: name, email, password and phone number.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class UpdateUserRequest {
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private PhoneNumberRequest phoneNumber;
}
