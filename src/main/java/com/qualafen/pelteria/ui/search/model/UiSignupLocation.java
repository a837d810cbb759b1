package com.qualafen.pelteria.ui.search.model;

import listitem.ListItem;

import org.parceler.Parcel;

/**
 * Parceler model. Fields stay public because UiSignupLocation$$Parcelable assigns them directly,
 * and the no-arg constructor is the one that class instantiates.
 */
@Parcel
public class UiSignupLocation implements ListItem {
  
  /**
   * Display text only. Sorting ignores it and uses distanceLength instead.
   */
  public String distance;
  public String accountName;
  public String accountAddress;
  public String cityStateZip;
  /**
   * This is the ordering key for compareTo, so calling setDistanceLength changes where this item
   * sorts.
   */
  public float distanceLength;
  public float latitude;
  public float longitude;
  public long accountId;
  public long buildingId;
  /**
   * Mutable selection flag, carried through parceling.
   */
  public boolean isSelected;
  
  public UiSignupLocation(final long accountId,
                          final long buildingId,
                          final String accountName,
                          final String accountAddress,
                          final String cityStateZip,
                          final String distance,
                          final float distanceLength,
                          final float latitude,
                          final float longitude,
                          final boolean isSelected) {
    this.accountId = accountId;
    this.buildingId = buildingId;
    this.accountName = accountName;
    this.accountAddress = accountAddress;
    this.cityStateZip = cityStateZip;
    this.distance = distance;
    this.distanceLength = distanceLength;
    this.latitude = latitude;
    this.longitude = longitude;
    this.isSelected = isSelected;
  }
  
  public UiSignupLocation() {
    // Used by the generated Parcelable; do not remove.
  }
  
  @Override
  public int getItemType() {
    // Every UiSignupLocation reports item type 0.
    return 0;
  }
  
  public String getAccountAddress() {
    return accountAddress;
  }
  
  public long getAccountId() {
    return accountId;
  }
  
  public String getAccountName() {
    return accountName;
  }
  
  public long getBuildingId() {
    return buildingId;
  }
  
  public String getCityStateZip() {
    return cityStateZip;
  }
  
  public String getDistance() {
    return distance;
  }
  
  public float getDistanceLength() {
    return distanceLength;
  }
  
  public void setDistanceLength(float distanceLength) {
    this.distanceLength = distanceLength;
  }
  
  public float getLatitude() {
    return latitude;
  }
  
  public float getLongitude() {
    return longitude;
  }
  
  public boolean isSelected() {
    return isSelected;
  }
  
  public void setSelected(final boolean isSelected) {
    this.isSelected = isSelected;
  }
  
  public void setDistance(String distance) {
    this.distance = distance;
  }
  
  /***
   * Compares the distance of this location with that of another UiSignupLocation.
   *
   * @param uiSignupLocation The UiSignupLocation to compare to
   * @return a negative value if this is closer, 0 if the distance is the same or the argument
   * 		is not a UiSignupLocation, a positive value if this is farther away
   */
  @Override
  public int compareTo(final Object uiSignupLocation) {
    if (uiSignupLocation instanceof UiSignupLocation) {
      // Uses Float.compare, so 1.5 vs 2.0 gives a negative result. NaN sorts after every number,
      // and -0.0 sorts before 0.0.
      return Float.compare(getDistanceLength(), ((UiSignupLocation) uiSignupLocation).getDistanceLength());
    }
    return 0;
  }
}
