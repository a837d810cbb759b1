/*
 * Holds a session token and its user as an AbsApiResponse; validate requires a non-empty token and
 * leaves user unchecked.
 */
package com.qualafen.pelteria.data.api.model.rest.response.login;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;

import app.password.validation.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RestSessionResponse extends AbsApiResponse {

    private String token;
    private RestUserResponse user;

    @Override
    public List<String> validate() {
        // A new list is made on each call and holds at most one message, so an empty result means
        // the token check passed.
        invalidParams = new ArrayList<>();
        if (StringUtils.isEmpty(token)) {
            invalidParams.add("token is null or empty");
        }
        return invalidParams;
    }

    /**
     * Returns the response type
     *
     * @return the canonical class name
     */
    @Override
    public String getResponseType() {
        return RestSessionResponse.class.getCanonicalName();
    }
}
