/*
 * Writes and reads a UiSignupLocation to and from an Android Parcel, wrapping the instance so it
 * can travel as a Parcelable. Both directions use an IdentityCollection. The first time an
 * instance appears, a new id is written, followed by its ten fields. A repeat of the same instance
 * writes only that earlier id, which read turns back into the same object. read must take the
 * fields in exactly the order write puts them.
 */
package com.qualafen.pelteria.ui.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UiSignupLocation$$Parcelable implements Parcelable, ParcelWrapper<UiSignupLocation> {
  private UiSignupLocation uiSignupLocation;
  
  public static final Parcelable.Creator<UiSignupLocation$$Parcelable> CREATOR = new Parcelable.Creator<UiSignupLocation$$Parcelable>() {
    @Override
    public UiSignupLocation$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts with a new identity map, so ids only mean something within a single
      // parcel.
      return new UiSignupLocation$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public UiSignupLocation$$Parcelable[] newArray(int size) {
      return new UiSignupLocation$$Parcelable[size];
    }
  };
  
  public UiSignupLocation$$Parcelable(UiSignupLocation uiSignupLocation) {
    this.uiSignupLocation = uiSignupLocation;
  }
  
  @Override
  public UiSignupLocation getParcel() {
    return uiSignupLocation;
  }
  
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(uiSignupLocation, parcel$$0, flags, new IdentityCollection());
  }
  
  public static void write(com.qualafen.pelteria.ui.search.model.UiSignupLocation immutable$$0, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written. Any other value means this object is
    // already in the parcel, so only its id is written.
    int identity$$0 = identityMap$$0.getKey(immutable$$0);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(immutable$$0));
      parcel$$0.writeLong(immutable$$0.getAccountId());
      parcel$$0.writeString(immutable$$0.getDistance());
      parcel$$0.writeString(immutable$$0.getAccountName());
      parcel$$0.writeString(immutable$$0.getAccountAddress());
      parcel$$0.writeString(immutable$$0.getCityStateZip());
      parcel$$0.writeFloat(immutable$$0.getLatitude());
      // The boolean is stored as an int, 1 for true and 0 for false, because read checks for
      // exactly 1.
      parcel$$0.writeInt(immutable$$0.isSelected() ? 1 : 0);
      parcel$$0.writeFloat(immutable$$0.getDistanceLength());
      parcel$$0.writeLong(immutable$$0.getBuildingId());
      parcel$$0.writeFloat(immutable$$0.getLongitude());
    }
  }
  
  public static com.qualafen.pelteria.ui.search.model.UiSignupLocation read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$0.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      // A reserved id marks an object that is still being built. Meeting it again means a
      // reference loop that cannot be resolved, so reading stops.
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.qualafen.pelteria.ui.search.model.UiSignupLocation) identityMap$$0.get(identity$$0);
    }
    // The empty instance is registered before its fields are read, so later references to it
    // resolve to this same object.
    int realIdentity$$0 = identityMap$$0.reserve();
    com.qualafen.pelteria.ui.search.model.UiSignupLocation immutable$$0 = new com.qualafen.pelteria.ui.search.model.UiSignupLocation();
    identityMap$$0.put(realIdentity$$0, immutable$$0);
    // The order here must match write: accountId, distance, accountName, accountAddress,
    // cityStateZip, latitude, selected, distanceLength, buildingId, longitude. Swapping any two
    // would misread every value after them.
    long accountId = parcel$$0.readLong();
    String distance = parcel$$0.readString();
    String accountName = parcel$$0.readString();
    String accountAddress = parcel$$0.readString();
    String cityStateZip = parcel$$0.readString();
    float latitude = parcel$$0.readFloat();
    boolean isSelected = parcel$$0.readInt() == 1;
    float distanceLength = parcel$$0.readFloat();
    long buildingId = parcel$$0.readLong();
    float longitude = parcel$$0.readFloat();
    immutable$$0.accountId = accountId;
    immutable$$0.distance = distance;
    immutable$$0.accountName = accountName;
    immutable$$0.accountAddress = accountAddress;
    immutable$$0.cityStateZip = cityStateZip;
    immutable$$0.latitude = latitude;
    immutable$$0.setSelected(isSelected);
    immutable$$0.setDistanceLength(distanceLength);
    immutable$$0.buildingId = buildingId;
    immutable$$0.longitude = longitude;
    identityMap$$0.put(identity$$0, immutable$$0);
    return immutable$$0;
  }
  
  @Override
  public int describeContents() {
    // No file descriptors are written into the parcel, so no content flags are reported.
    return 0;
  }
}
