/*
 * Reports whether phone verification succeeded; the result is false when the field is never set.
 */
package com.qualafen.pelteria.data.api.model.rest.response.verify_phone;

public class VerifyPhoneNumberResponse {
    private boolean verified;

    public boolean isVerified() {
        return verified;
    }
}
