/*
 * Carries phone number digits nested inside signup and user-update request bodies.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class PhoneNumberRequest {
    private String digits;
}
