/*
 * Bundles one menu item with a menu template id and a PreviousCustomizations object, all exposed
 * through getters only.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

public class MenuItemResponseWrapper {

    private MenuItemResponse menuItem;
    private long menuTemplateId;
    private PreviousCustomizations previousCustomizations;

    public MenuItemResponse getMenuItem() {
        return menuItem;
    }

    public long getMenuTemplateId() {
        return menuTemplateId;
    }

    public PreviousCustomizations getPreviousCustomizations() {
        return previousCustomizations;
    }

}
