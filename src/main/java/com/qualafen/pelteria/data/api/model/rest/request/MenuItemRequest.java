/*
 * Identifies one menu item by its event, vendor and item id.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class MenuItemRequest {
    public long eventId;
    public long vendorId;
    public long menuItemId;
}
