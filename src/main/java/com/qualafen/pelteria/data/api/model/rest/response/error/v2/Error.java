package com.qualafen.pelteria.data.api.model.rest.response.error.v2;

/**
 * Api 2 error data object.
 */
public class Error {
    /**
     * One version 2 error entry carrying a message.
     */
    private String message;

    /** GETTERS **/
    public String getMessage() {
        return message;
    }
}
