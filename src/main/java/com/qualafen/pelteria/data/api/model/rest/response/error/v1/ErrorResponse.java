/*
 * Holds API 1 error messages as plain strings.
 */
package com.qualafen.pelteria.data.api.model.rest.response.error.v1;

import java.util.Arrays;

/**
 * Api 1 error Json Object data object.
 */
public class ErrorResponse {
    private String[] errors;

    /** GETTERS **/
    public String[] getErrors() {
        // A null errors field yields an empty array; otherwise a copy is returned, so callers
        // cannot change the stored array.
        String[] copiedErrors = new String[0];
        if (errors != null) {
            copiedErrors = Arrays.copyOf(errors, errors.length);
        }
        return copiedErrors;
    }
}
