/*
 * A list header holding the current address, with equality and hashing that treat a null address
 * as empty text.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models;

import app.password.validation.StringUtils;

public class UiPopupsNearbyHeader implements PopupListItem {

  public String currentAddress;

  public UiPopupsNearbyHeader() {}

  public UiPopupsNearbyHeader(String address) {
    this.currentAddress = address;
  }

  @Override
  public int compareTo(PopupListItem popupListItem) {
    // Ties with every item in ordering.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || UiPopupsNearbyHeader.class != o.getClass())  {
      return false;
    }

    UiPopupsNearbyHeader that = (UiPopupsNearbyHeader) o;

    // Null and empty addresses compare as equal.
    String address = StringUtils.nullToEmpty(getCurrentAddress());
    String thatAddress = StringUtils.nullToEmpty(that.getCurrentAddress());
    
    return thatAddress.equals(address);
  }

  public String getCurrentAddress() {
    return currentAddress;
  }

  @Override
  public int getListItemType() {
    // Type 9 marks the header; the nearby vendor uses 10.
    return 9;
  }

  @Override
  public int hashCode() {
    // Hashes the address with the same null-as-empty rule equals uses, so equal headers share a
    // hash.
    int result = StringUtils.nullToEmpty(getCurrentAddress()).hashCode() ^ 0x11;
    return result;
  }
  
}
