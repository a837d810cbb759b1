/*
 * Holds one menu item with prices and taxes in cents, option groups, images and tags. Only id,
 * imageUrl, name, priceCents and tags have getters.
 */
package com.qualafen.pelteria.data.api.model.rest.response.menu;

import java.util.List;

public class MenuItemResponse {

    /**
     * Boxed types let each value be null, so callers must check for null before unboxing;
     * getPriceCents, for one, can return null.
     */
    private Long id;
    private String name;
    private String description;
    private Integer priceCents;
    private Integer otherTaxCents;
    private Integer salesTaxCents;
    private Integer postTaxPriceCents;
    private Integer position;
    private String imageUrl;
    private Long popupMenuItemId;

    private List<MenuOptionGroupResponse> optionGroups;
    private List<String> images;
    private List<String> tags;

    /** GETTERS **/
    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getPriceCents() {
        return priceCents;
    }

    public List<String> getTags() {
        return tags;
    }
}
