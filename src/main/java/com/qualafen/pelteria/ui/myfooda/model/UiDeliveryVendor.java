/*
 * Delivery-side vendor model that reuses the vendor fields of UiVendorBase and is marked as a
 * DeliveryEventItem.
 */
package com.qualafen.pelteria.ui.myfooda.model;

import com.qualafen.pelteria.ui.myfooda.common.vendors.adapter.models.base.UiVendorBase;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery.adapter.models.DeliveryEventItem;

public class UiDeliveryVendor extends UiVendorBase
    implements DeliveryEventItem {

    public UiDeliveryVendor() {

    }

    /**
     * Fixes vendorEventType at 0, whereas the empty constructor used by parceling leaves it for
     * the parcel to supply.
     */
    public UiDeliveryVendor(long vendorId, long eventId, String vendorName, String cuisine,
                            String logoUrl, String imageUrl, String address, long accountId) {
        this.vendorId = vendorId;
        this.eventId = eventId;
        this.vendorName = vendorName;
        this.cuisine = cuisine;
        this.logoUrl = logoUrl;
        this.imageUrl = imageUrl;
        this.address = address;
        this.accountId = accountId;

        vendorEventType = 0;
    }
}
