/*
 * One chosen option with an id, a name and a price in cents, validated by id only.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.menu.OptionGroup;

import java.util.ArrayList;
import java.util.List;

public class OptionResponse extends AbsApiResponse {

    long id;
    String name;
    int priceCents;

    @Override
    public List<String> validate() {
        // A new list is made on each call, so repeat validation never reports earlier messages; an
        // absent id stays at the long default of 0.
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) invalidParams.add("optionId is invalid");

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return OptionResponse.class.getCanonicalName();
    }
}
