/*
 * Holds a popup vendor's id, name and cuisine, along with two image URLs.
 */
package com.qualafen.pelteria.data.api.model.rest.response.es_popups;

public class PopupVendorESResponse {
    private long id;
    private String name;
    private String cuisine;
    private String essenceShotUrl;
    private String logoUrl;

}
