/*
 * Lets a UiCouponWithButton travel in an Android Parcel. It writes the fields inherited from
 * UiCoupon in the same fixed order that its read method consumes them. An IdentityCollection gives
 * each instance an integer key: the first occurrence is written in full, and repeats are written
 * as the key alone. The Creator rebuilds the wrapper from a parcel with a new collection, and
 * getParcel returns the wrapped object.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UiCouponWithButton$$Parcelable
    implements Parcelable, ParcelWrapper<com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton>
{

  /**
   * The coupon being written, or the one produced by reading.
   */
  private com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton uiCouponWithButton$$0;

  public static final Creator<UiCouponWithButton$$Parcelable> CREATOR = new Creator<UiCouponWithButton$$Parcelable>() {


    @Override
    public UiCouponWithButton$$Parcelable createFromParcel(Parcel parcel$$3) {
      // A fresh collection per top-level read matches writeToParcel, which also starts with an
      // empty one.
      return new UiCouponWithButton$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public UiCouponWithButton$$Parcelable[] newArray(int size) {
      return new UiCouponWithButton$$Parcelable[size];
    }
  };

  public UiCouponWithButton$$Parcelable(com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton button$$2) {
    uiCouponWithButton$$0 = button$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(uiCouponWithButton$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Field order must stay identical to read below; a mismatch shifts every later value and
   * corrupts the whole object.
   */
  public static void write(com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton button$$1, Parcel parcel$$1, int parcelableFlags$$0, IdentityCollection identityMap$$0) {
    // -1 means this instance has not been written in this pass.
    int identity$$0 = identityMap$$0.getKey(button$$1);
    if (identity$$0 != -1) {
      // A repeat instance takes one int, and read resolves it to the object already built.
      parcel$$1 .writeInt(identity$$0);
    } else {
      // The new key goes out ahead of the fields, so read can file the object under it.
      parcel$$1 .writeInt(identityMap$$0.put(button$$1));
      // Dates use Java serialization, and null passes through as null.
      parcel$$1 .writeSerializable(button$$1.redemptionDate);
      // Nullable Long and Integer values are each preceded by a marker. For example, valueInCents
      // 250 writes 1 then 250, and a null writes only -1.
      if (button$$1.accountId == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(button$$1.accountId);
      }
      // Stored as 1 or 0, and read turns only 1 into true.
      parcel$$1 .writeInt(button$$1.isQRSupported ? 1 : 0);
      parcel$$1 .writeString(button$$1.code);
      parcel$$1 .writeSerializable(button$$1.endDate);
      parcel$$1 .writeString(button$$1.expiration);
      parcel$$1 .writeLong(button$$1.id);
      if (button$$1.valueInCents == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(button$$1.valueInCents);
      }
      parcel$$1 .writeString(button$$1.title);
      parcel$$1 .writeString(button$$1.couponValue);
      parcel$$1 .writeSerializable(button$$1.startDate);
      parcel$$1 .writeInt(button$$1.couponState);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton getParcel() {
    return uiCouponWithButton$$0;
  }

  public static com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // An existing key is either a finished object or one whose fields are still being read.
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A key that is still reserved means a reference loop back to an unfinished object, so
      // deserialization stops with an exception.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton) identityMap$$1 .get(identity$$1));
    } else {
      // The empty object is reserved and registered before its fields are read.
      int reservation$$0 = identityMap$$1 .reserve();
      com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton button$$3 = new com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCouponWithButton();
      identityMap$$1 .put(reservation$$0, button$$3);
      button$$3.redemptionDate = ((DateTime) parcel$$2 .readSerializable());
      Long accountId$$0;
      // A negative marker yields null, and no value follows it.
      if (parcel$$2 .readInt()<0) {
        accountId$$0 = null;
      } else {
        accountId$$0 = parcel$$2 .readLong();
      }
      button$$3.accountId = accountId$$0;
      button$$3.isQRSupported = parcel$$2 .readInt() == 1;
      button$$3.code = parcel$$2 .readString();
      button$$3.endDate = ((DateTime) parcel$$2 .readSerializable());
      button$$3.expiration = parcel$$2 .readString();
      button$$3.id = parcel$$2 .readLong();
      Integer valueInCents$$0;
      if (parcel$$2 .readInt()<0) {
        valueInCents$$0 = null;
      } else {
        valueInCents$$0 = parcel$$2 .readInt();
      }
      button$$3.valueInCents = valueInCents$$0;
      button$$3.title = parcel$$2 .readString();
      button$$3.couponValue = parcel$$2 .readString();
      button$$3.startDate = ((DateTime) parcel$$2 .readSerializable());
      button$$3.couponState = parcel$$2 .readInt();
      // The finished object is stored under the parcel's key so later references to that key
      // return this same instance.
      identityMap$$1 .put(identity$$1, button$$3);
      return button$$3;
    }
  }

}
