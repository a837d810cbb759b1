/*
 * Holds a pop-up vendor list item: the UiVendorBase vendor fields plus a spot location, with
 * equality and hashing that add that location to the base class's checks.
 */
package com.qualafen.pelteria.ui.myfooda.model;

import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.PopupListItem;
import com.qualafen.pelteria.ui.myfooda.vendors.list.adapter.items.model.UiVendorBase;

public class UiPopupVendor extends UiVendorBase implements PopupListItem {

  public String spotLocation;

  /**
   * Left empty for the parcel reader, which sets every field itself.
   */
  public UiPopupVendor() {}

  public UiPopupVendor(long vendorId, long eventId, String imageUrl, String logoUrl, String address,
                       String vendorName, String cuisine, String spotLocation, long accountId) {
    this.vendorId = vendorId;
    this.eventId = eventId;
    this.imageUrl = imageUrl;
    this.logoUrl = logoUrl;
    this.address = address;
    this.vendorName = vendorName;
    this.cuisine = cuisine;
    this.spotLocation = spotLocation;
    this.accountId = accountId;
    // Marks this as a pop-up vendor; the nearby vendor puts 2 in the same field.
    this.vendorEventType = 1;
  }

  @Override
  public int compareTo(PopupListItem popupListItem) {
    // Ties with every item, so ordering never separates pop-up vendors from other list items.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Requires the exact class, so an instance of a subclass never equals this one.
    if (o == null || UiPopupVendor.class != o.getClass()) return false;
    
    if (!super.equals(o)) return false;

    UiPopupVendor that = (UiPopupVendor) o;

    // Beyond the base fields, two pop-up vendors match only when their spot locations are equal,
    // which needs this side's location to be non-null.
    return getSpotLocation().equals(that.getSpotLocation());
  }

  public String getSpotLocation() {
    return spotLocation;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes the spot location into the base hash, matching the extra field equals checks.
    result = result ^ getSpotLocation().hashCode();
    return result;
  }
}
