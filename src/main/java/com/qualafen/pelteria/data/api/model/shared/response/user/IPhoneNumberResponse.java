/*
 * Shared contract for a phone number: its digits and a state string.
 */
package com.qualafen.pelteria.data.api.model.shared.response.user;

public interface IPhoneNumberResponse {
    String getDigits();

    String getState();
}
