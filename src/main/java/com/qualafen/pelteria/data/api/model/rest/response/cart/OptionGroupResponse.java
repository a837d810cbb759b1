/*
 * Holds one option group of a cart item: its id, name, the required, included and max counts, and
 * two lists of option entries. validate checks only the id, and getResponseType reports the
 * class's canonical name.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupResponse extends AbsApiResponse {

    private long id;
    private String name;
    private Integer required;
    private Integer included;
    private Integer max;
    private List<MenuOptionResponse> options;
    private List<MenuOptionResponse> sideOptions;

    public List<MenuOptionResponse> getSideOptions() {
        return sideOptions;
    }

    @Override
    public List<String> validate() {
        // A fresh list is made on each call, so messages from an earlier validate call never carry
        // over into the returned result.
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) invalidParams.add("optionGroupId is invalid");

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return OptionGroupResponse.class.getCanonicalName();
    }

    public long getId() {
        return id;
    }

    public Integer getIncluded() {
        return included;
    }

    public Integer getMax() {
        return max;
    }

    public String getName() {
        return name;
    }

    public List<MenuOptionResponse> getOptions() {
        return options;
    }

    public Integer getRequired() {
        return required;
    }
}
