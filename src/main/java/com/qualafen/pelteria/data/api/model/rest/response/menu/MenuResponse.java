/*
 * Holds one named menu with its position and items; getMenuItems returns the stored list itself.
 */
package com.qualafen.pelteria.data.api.model.rest.response.menu;

import java.util.List;

public class MenuResponse {

    private String name;
    private int position;

    private List<MenuItemResponse> menuItems;

    /** GETTERS **/
    public List<MenuItemResponse> getMenuItems() {
        return menuItems;
    }

    public String getName() {
        return name;
    }
}
