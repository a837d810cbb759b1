/*
 * Models a menu item with text, images, a price in cents, option groups and a flag read from
 * disallow_write_in. validate checks only that the id is positive, leaving the name, price and
 * option groups unchecked, and nested option groups are not validated from here.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuItemResponse extends AbsApiResponse {

    private String description;

    private List<String> images;

    private String name;

    private List<CartOptionGroupResponse> optionGroups;

    private Integer position;

    /**
     * The price in cents is a boxed Integer, so getPriceCents can return null.
     */
    private Integer priceCents;

    private List<String> tags;

    private long id;

    private String imageUrl;

    @SerializedName("disallow_write_in")
    private boolean disallowWriteIn;

    @Override
    public List<String> validate() {
        // The list is replaced on each call, so messages from an earlier run do not carry over.
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) {
            invalidParams.add("menuItemId is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return MenuItemResponse.class.getCanonicalName();
    }
    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public List<CartOptionGroupResponse> getOptionGroups() {
        return optionGroups;
    }

    public Integer getPriceCents() {
        return priceCents;
    }

    public boolean isDisallowWriteIn() {
        return disallowWriteIn;
    }
}
