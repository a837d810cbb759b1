/*
 * REST form of a phone number, with digits and a state string fixed at construction. It is exposed
 * through the shared phone number interface, so callers need not know where it came from.
 */
package com.qualafen.pelteria.data.api.model.rest.response.user;

import com.qualafen.pelteria.data.api.model.shared.response.user.IPhoneNumberResponse;

public class RestPhoneNumberResponse implements IPhoneNumberResponse {
    private String digits;
    private String state;

    public RestPhoneNumberResponse(String digits, String state) {
        this.digits = digits;
        this.state = state;
    }

    @Override
    public String getDigits() {
        return digits;
    }

    @Override
    public String getState() {
        return state;
    }
}
