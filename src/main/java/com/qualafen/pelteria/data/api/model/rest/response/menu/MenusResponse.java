/*
 * Holds the menu list along with a hidePrices flag, which has no getter.
 */
package com.qualafen.pelteria.data.api.model.rest.response.menu;

import java.util.List;

public class MenusResponse {

    private boolean hidePrices;

    private List<MenuResponse> menu;

    /** GETTERS **/
    public List<MenuResponse> getMenu() {
        return menu;
    }
}
