/*
 * Models a menu option with ids, a name and two price fields; options order by name, and validate
 * checks only the id.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class MenuOptionResponse extends AbsApiResponse implements Comparable<MenuOptionResponse> {

    private long id;

    private long inventoryItemId;

    private String name;

    private Integer premiumPriceCents;

    private Integer priceCents;

    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) {
            invalidParams.add("menuOptionId is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return MenuOptionResponse.class.getCanonicalName();
    }

    /**
     * Compares names with String.compareTo, so both options need non-null names or this throws
     * NullPointerException; for example, "Fries" sorts before "Salad".
     */
    @Override
    public int compareTo(MenuOptionResponse menuOptionResponse) {
        return (getName().compareTo(menuOptionResponse.getName()));
    }

    public long getId() {
        return id;
    }

    public long getInventoryItemId() {
        return inventoryItemId;
    }

    /**
     * The premium price wins only when it is non-null and above zero. A premium of 150 with a
     * price of 100 gives 150, a premium of 0 or null gives 100, and a null price with no premium
     * gives null.
     */
    public Integer getEffectivePriceCents() {
        return premiumPriceCents != null && premiumPriceCents > 0 ? premiumPriceCents : priceCents;
    }

    public String getName() {
        return name;
    }

}
