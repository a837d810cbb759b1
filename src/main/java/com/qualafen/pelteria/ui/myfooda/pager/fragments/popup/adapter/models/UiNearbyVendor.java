package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models;

import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.UiNearbyImageItem;
import com.qualafen.pelteria.ui.myfooda.model.Building;
import com.qualafen.pelteria.ui.myfooda.vendors.list.adapter.items.model.UiVendorBase;
import app.password.validation.StringUtils;

import java.util.ArrayList;

public class UiNearbyVendor extends UiVendorBase implements PopupListItem, Comparable<PopupListItem> {
  
  /**
   * Null when no walk time in seconds is known; compareTo, equals and hashCode each handle that
   * case.
   */
  Integer walkTimeInSeconds;
  String walkTime;
  public Building originBuilding;
  public Building destinationBuilding;
  public String spotLocation;
  public String eventWindowTime;
  public ArrayList<UiNearbyImageItem> imageItems;

  /**
   * Used by the parcel reader, which sets every field directly.
   */
  public UiNearbyVendor() {}

  public UiNearbyVendor(long vendorId, long eventId, String address, String imageUrl, String logoUrl, String vendorName, String cuisine,
                        String spotLocation, long accountId, 
                        String eventWindowTime,
                        Building originBuilding, Building destinationBuilding, ArrayList<UiNearbyImageItem> imageItem) {
    this.vendorId = vendorId;
    this.eventId = eventId;
    this.address = address;
    this.imageUrl = imageUrl;
    this.logoUrl = logoUrl;
    this.vendorName = vendorName;
    this.cuisine = cuisine;
    this.spotLocation = spotLocation;
    this.accountId = accountId;
    this.eventWindowTime = eventWindowTime;
    this.originBuilding = originBuilding;
    this.destinationBuilding = destinationBuilding;
    this.imageItems = imageItem;
    // Marks this as a nearby vendor; the pop-up vendor puts 1 in the same field.
    this.vendorEventType = 2;
  }

  // Nearby vendors are ordered by walking time when both sides know it
  @Override
  public int compareTo(PopupListItem popupListItem) {
    // Type 10 is what this class's getListItemType returns, which is what the cast below relies
    // on.
    if (popupListItem.getListItemType() == 10 && walkTimeInSeconds != null) {
      UiNearbyVendor that = (UiNearbyVendor) popupListItem;
      if (that.getWalkTimeInSeconds() != null) {
        // Example: 300 seconds against 120 gives 180, so this vendor sorts after the closer one. A
        // null on either side falls through to 0, and the pair ties.
        return walkTimeInSeconds - that.getWalkTimeInSeconds();
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || UiNearbyVendor.class != o.getClass())  {
      return false;
    }

    if (!super.equals(o)) return false;
    
    UiNearbyVendor that = (UiNearbyVendor) o;

    // Example: two nulls both become -1 and match, while null against 60 does not.
    int walkSeconds = getWalkTimeInSeconds() != null ? getWalkTimeInSeconds() : -1;
    int thatWalkSeconds = that.getWalkTimeInSeconds() != null ? that.getWalkTimeInSeconds() : -1;
    // Null and empty walk text count as equal.
    String walk = StringUtils.nullToEmpty(getWalkTime());
    String thatWalk = StringUtils.nullToEmpty(that.getWalkTime());

    // Event window, spot location, both buildings and the image list are compared with equals
    // called on this side, so each must be non-null here.
    return getEventWindowTime().equals(that.getEventWindowTime())
        && spotLocation.equals(that.spotLocation)
        && getOriginBuilding().equals(that.getOriginBuilding())
        && getDestinationBuilding().equals(that.getDestinationBuilding())
        && getImageItems().equals(that.getImageItems())
        && walk.equals(thatWalk)
        && walkSeconds == thatWalkSeconds;
  }

  public Building getDestinationBuilding() {
    return destinationBuilding;
  }

  public String getEventWindowTime() {
    return eventWindowTime;
  }

  public ArrayList<UiNearbyImageItem> getImageItems() {
    return imageItems;
  }

  public Building getOriginBuilding() {
    return originBuilding;
  }

  public String getWalkTime() {
    return walkTime;
  }

  public Integer getWalkTimeInSeconds() {
    return walkTimeInSeconds;
  }

  @Override
  public int getListItemType() {
    // The same value that compareTo checks before casting.
    return 10;
  }

  @Override
  public int hashCode() {
    // A null walk time hashes as empty text, as equals treats it.
    int result = super.hashCode() ^ getEventWindowTime().hashCode() ^ StringUtils.nullToEmpty(getWalkTime()).hashCode();
    // Java masks an int shift distance to five bits, so >>> 32 leaves the value unchanged. The
    // result mixes in 1 for a null time, or the seconds themselves, such as 300.
    result = 31 * result + ((getWalkTimeInSeconds() == null ? 1 : getWalkTimeInSeconds()) >>> 32);
    result = 31 * result + (int)(getOriginBuilding().getId() >>> 32);
    return result;
  }

  /**
   * Walk text and seconds are set separately, so either can be present without the other.
   */
  public void setWalkTime(String walkTime) {
    this.walkTime = walkTime;
  }

  public void setWalkTimeInSeconds(Integer walkTimeInSeconds) {
    this.walkTimeInSeconds = walkTimeInSeconds;
  }

}
