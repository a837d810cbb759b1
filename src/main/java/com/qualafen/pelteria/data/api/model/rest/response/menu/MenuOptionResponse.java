/*
 * Holds one option's id and name, with its price and premium price in cents.
 */
package com.qualafen.pelteria.data.api.model.rest.response.menu;

public class MenuOptionResponse {

    private Long id;
    private String name;
    private Integer priceCents;
    private Integer premiumPriceCents;
}
