/*
 * Holds API 2 Error objects, each of which carries a message.
 */
package com.qualafen.pelteria.data.api.model.rest.response.error.v2;

import java.util.Arrays;

/**
 * Api 2 error Json Object data object.
 */
public class ErrorObjectResponse {
    private Error[] errors;

    /** GETTERS **/
    public Error[] getErrors() {
        if (errors == null) {
            return new Error[0];
        }
        // The copy is shallow: the array is new, but its Error elements are shared with this
        // object.
        return Arrays.copyOf(errors, errors.length);
    }
}
