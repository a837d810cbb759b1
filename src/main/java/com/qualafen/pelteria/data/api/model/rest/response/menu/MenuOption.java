/*
 * A selectable menu option with an id, a name and two cent prices.
 */
package com.qualafen.pelteria.data.api.model.rest.response.menu;

public class MenuOption {

    private int id;
    private String name;
    private int priceCents;
    private int premiumPriceCents;
}
