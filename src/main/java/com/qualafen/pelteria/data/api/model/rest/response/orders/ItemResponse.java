/*
 * Models an ordered item: price in cents, id, name, instructions, image URL and two lists of menu
 * options. The fields are protected, so subclasses can read them directly.
 */
package com.qualafen.pelteria.data.api.model.rest.response.orders;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.cart.MenuOptionResponse;

import java.util.ArrayList;
import java.util.List;

public class ItemResponse extends AbsApiResponse {
    protected Integer priceCents;

    protected long id;

    protected String name;

    protected String instructions;

    protected String imageUrl;

    protected List<MenuOptionResponse> options;
    protected List<MenuOptionResponse> sideOptions;

    @Override
    public List<String> validate() {
        // A new list per call keeps messages from earlier validations out of the result.
        invalidParams = new ArrayList<>();

        if (isNotPositive(this.id)) {
            invalidParams.add("cartItemId is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        // Subclass instances report this same name, since the class literal is fixed.
        return ItemResponse.class.getCanonicalName();
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getName() {
        return name;
    }

    public List<MenuOptionResponse> getOptions() {
        return options;
    }

    /**
     * Integer rather than int, so a price missing from the payload comes back as null and callers
     * must check before unboxing.
     */
    public Integer getPriceCents() {
        return priceCents;
    }

    public List<MenuOptionResponse> getSideOptions() {
        return sideOptions;
    }
}
