/*
 * A generic holder for one payload of type R; this class only reads data and has no setter.
 */
package com.qualafen.pelteria.data.api.model.rest.response;

public class BaseApiResponse<R> {

    private R data;

    public R getData() {
        return data;
    }

}
