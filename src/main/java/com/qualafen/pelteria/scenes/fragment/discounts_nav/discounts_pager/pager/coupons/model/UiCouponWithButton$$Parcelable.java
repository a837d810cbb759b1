/*
 * Parcelable wrapper for UiCouponWithButton, which uses the same identity scheme and field layout
 * as UiCoupon's wrapper. write records an identity int and, for an object not yet seen in this
 * parcel, every inherited field in a fixed order. read returns an already-seen instance by its
 * key, or builds a new UiCouponWithButton and fills its fields in that same order. Because a
 * UiCouponWithButton is built, an unparcelled item still reports the available-coupons row type.
 * An IdentityCollection created fresh for each top-level parcel links repeated references to one
 * instance.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UiCouponWithButton$$Parcelable
    implements Parcelable, ParcelWrapper<UiCouponWithButton> {

  private UiCouponWithButton button;

  public static final Parcelable.Creator<UiCouponWithButton$$Parcelable> CREATOR
      = new Creator<UiCouponWithButton$$Parcelable>() {
    @Override
    public UiCouponWithButton$$Parcelable createFromParcel(Parcel parcel) {
      return new UiCouponWithButton$$Parcelable(
          read(parcel, new IdentityCollection()));
    }

    @Override
    public UiCouponWithButton$$Parcelable[] newArray(int size) {
      return new UiCouponWithButton$$Parcelable[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UiCouponWithButton getParcel() {
    return button;
  }

  public UiCouponWithButton$$Parcelable(UiCouponWithButton object) {
    button = object;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(button, parcel, flags, new IdentityCollection());
  }

  public static UiCouponWithButton read(Parcel parcel, IdentityCollection identityMap) {
    // Identity key written ahead of the fields. It is compared against keys already seen while
    // reading this parcel.
    int hasInstance = parcel.readInt();

    int identity;

    if (identityMap.containsKey(hasInstance)) {

      // A reserved key points to an object whose fields are still being read. Returning it would
      // yield a partly built instance, so an exception is thrown.
      if (identityMap.isReserved(hasInstance)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (UiCouponWithButton) identityMap.get( hasInstance );

    } else {

      // Reserving and storing the new object before reading its fields lets nested references to
      // the same identity find it.
      identity = identityMap.reserve();
      UiCouponWithButton object = new UiCouponWithButton();
      identityMap.put(identity, object);
      object.redemptionDate = (org.joda.time.DateTime) parcel.readSerializable();
      int val = parcel.readInt();
      // A negative flag yields null with no long consumed. Otherwise the following long is the
      // account id.
      object.accountId = val < 0 ? null : parcel.readLong() ;
      object.isQRSupported = parcel.readInt() == 1;
      object.code = parcel.readString();
      object.endDate = (org.joda.time.DateTime) parcel.readSerializable();
      object.expiration = parcel.readString();
      object.id = parcel.readLong();
      int val1 = parcel.readInt();
      // Same null flag as accountId. A non-negative flag is followed by the int amount.
      object.valueInCents = val1 < 0 ? null : Integer.valueOf(parcel.readInt());
      object.title = parcel.readString();
      object.couponValue = parcel.readString();
      object.startDate = (org.joda.time.DateTime) parcel.readSerializable();
      object.couponState = parcel.readInt();
      // Registers the object under its parcel identity so later references with that key resolve
      // to this instance.
      identityMap.put(hasInstance, object);
      return object;

    }
  }

  public static void write(UiCouponWithButton object, Parcel parcel, int flags, IdentityCollection identityMap) {

    int identity;

    identity = identityMap.getKey(object);
    // A non -1 key means this object was already written in the current parcel, so only its
    // identity is emitted.
    if (identity != -1) {

      parcel.writeInt( identity );

    } else {

      identity = identityMap.put(object);

      parcel.writeInt( identity );

      // The field order must mirror read exactly, since the parcel holds no names and each value
      // is read purely by position.
      parcel.writeSerializable(object.redemptionDate);
      // Nullable fields are preceded by -1 for null, or by 1 and then the value.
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
