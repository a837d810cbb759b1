/*
 * A menu entry: id, name, description, price in cents, image links, tags, position and option
 * groups. Getters exist for six of these; priceCents is an Integer, so getPriceCents can return
 * null.
 */
package com.qualafen.pelteria.data.api.model.rest.response.menu;

import java.util.List;

public class MenuItem {

    private Integer id;
    private String name;
    private String description;
    private Integer priceCents;
    private String imageUrl;
    private List<String> tags;
    private Integer position;
    private List<String> images;
    private List<OptionGroup> optionGroups;

    public String getDescription() {
        return description;
    }

    public Integer getId() {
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
