/*
 * Models an option group in a cart menu, with an id, a name, counts and two lists of menu options.
 * Its validate checks only that the id is positive, and the options and side options are not
 * validated from here. The included, max and required counts are Integer, so they may be null.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class CartOptionGroupResponse extends AbsApiResponse {

    private long id;

    private Integer included;

    private Integer max;

    private String name;

    private List<MenuOptionResponse> options;

    private Integer required;

    private List<MenuOptionResponse> sideOptions;

    @Override
    public List<String> validate() {
        // A new list is made on each call, so repeated validation does not pile up messages from
        // earlier runs.
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) {
            invalidParams.add("optionGroupId is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        // Returns the full class name, for example
        // "com.qualafen.pelteria.data.api.model.rest.response.cart.CartOptionGroupResponse".
        return CartOptionGroupResponse.class.getCanonicalName();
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

    public List<MenuOptionResponse> getSideOptions() {
        return sideOptions;
    }

}
