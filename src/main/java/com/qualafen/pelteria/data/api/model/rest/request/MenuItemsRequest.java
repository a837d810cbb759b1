/*
 * Identifies a vendor's menu for one event by event id and vendor id.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class MenuItemsRequest {
    public long eventId;
    public long vendorId;
}
