/*
 * A side option with an id, a name, and a price and premium price in cents.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule;

public class SideOptionResponse {

    long id;
    String name;
    int priceCents;
    private int premiumPriceCents;
}
