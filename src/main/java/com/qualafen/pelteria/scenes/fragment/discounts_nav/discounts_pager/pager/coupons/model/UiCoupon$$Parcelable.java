/*
 * Parcelable wrapper that serialises a UiCoupon field by field. write emits an identity int first;
 * an object already written emits only that int. Otherwise the fields follow in a fixed order, and
 * read consumes them in exactly that order. An IdentityCollection, created fresh for each
 * top-level parcel, maps identities to instances. A coupon reachable twice is therefore restored
 * as one shared instance rather than two copies.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UiCoupon$$Parcelable
    implements Parcelable, ParcelWrapper<UiCoupon> {

  private UiCoupon coupon;

  public static final Parcelable.Creator<UiCoupon$$Parcelable> CREATOR
      = new Creator<UiCoupon$$Parcelable>() {
    @Override
    public UiCoupon$$Parcelable createFromParcel(Parcel parcel) {
      return new UiCoupon$$Parcelable(
          read(parcel, new IdentityCollection()));
    }

    @Override
    public UiCoupon$$Parcelable[] newArray(int size) {
      return new UiCoupon$$Parcelable[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UiCoupon getParcel() {
    return coupon;
  }

  public UiCoupon$$Parcelable(UiCoupon object) {
    coupon = object;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(coupon, parcel, flags, new IdentityCollection());
  }

  public static UiCoupon read(Parcel parcel, IdentityCollection identityMap) {
    // The first int is the identity key that write recorded for this object.
    int hasInstance = parcel.readInt();

    int identity;

    // A known key means the object was already read earlier in this parcel, so the same instance
    // is returned.
    if (identityMap.containsKey(hasInstance)) {

      // A key that is reserved but not yet filled means the object is still being built further up
      // the stack. Returning it would hand out a half-built instance, so reading stops with an
      // exception.
      if (identityMap.isReserved(hasInstance)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (UiCoupon) identityMap.get( hasInstance );

    } else {

      // A slot is reserved and filled with the new instance before the fields are read, so any
      // nested reference to it resolves to this object.
      identity = identityMap.reserve();
      UiCoupon object = new UiCoupon();
      identityMap.put(identity, object);
      object.redemptionDate = (org.joda.time.DateTime) parcel.readSerializable();
      int val = parcel.readInt();
      // A negative flag marks null. For example, -1 yields null with no long read, while 1
      // followed by 42 yields 42L.
      object.accountId = val < 0 ? null : parcel.readLong() ;
      object.isQRSupported = parcel.readInt() == 1;
      object.code = parcel.readString();
      object.endDate = (org.joda.time.DateTime) parcel.readSerializable();
      object.expiration = parcel.readString();
      object.id = parcel.readLong();
      // valueInCents uses the same flag scheme: -1 means null, otherwise an int follows.
      int val1 = parcel.readInt();
      object.valueInCents = val1 < 0 ? null : Integer.valueOf(parcel.readInt());
      object.title = parcel.readString();
      object.couponValue = parcel.readString();
      object.startDate = (org.joda.time.DateTime) parcel.readSerializable();
      object.couponState = parcel.readInt();
      // The instance is also registered under the identity from the parcel, so later references
      // carrying that key return this instance.
      identityMap.put(hasInstance, object);
      return object;

    }
  }

  public static void write(UiCoupon object, Parcel parcel, int flags, IdentityCollection identityMap) {

    int identity;

    identity = identityMap.getKey(object);
    // -1 means the object is not in the map yet. Any other value means it was already written in
    // this parcel, so only its identity goes out.
    if (identity != -1) {

      parcel.writeInt( identity );

    } else {

      identity = identityMap.put(object);

      parcel.writeInt( identity );

      // The order of these writes must match read line for line. Adding, removing or reordering a
      // field here without the same change in read shifts every later value.
      parcel.writeSerializable(object.redemptionDate);
      // Nullable boxed values get a flag int first: -1 for null, or 1 followed by the value. Read
      // checks the flag before deciding whether to read the payload.
      if (object.accountId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(object.accountId);
      }
      parcel.writeInt(object.isQRSupported ? 1 : 0);
      parcel.writeString(object.code);
      parcel.writeSerializable(object.endDate);
      parcel.writeString(object.expiration);
      parcel.writeLong(object.id);
      if (object.valueInCents == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(object.valueInCents);
      }
      parcel.writeString(object.title);
      parcel.writeString(object.couponValue);
      parcel.writeSerializable(object.startDate);
      parcel.writeInt(object.couponState);

    }

  }
}
