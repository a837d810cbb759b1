/*
 * Lets a UiCoupon travel in an Android Parcel by writing its fields in a fixed order and reading
 * them back in the same order. An IdentityCollection records each instance already written or
 * read, so an instance is written in full only once and any repeat is stored as its integer key.
 * The Creator rebuilds the wrapper from a parcel, and getParcel hands back the wrapped coupon.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UiCoupon$$Parcelable
    implements Parcelable, ParcelWrapper<com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon>
{

  /**
   * The coupon either passed in for writing or produced by reading.
   */
  private com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon uiCoupon$$0;

  public static final Creator<UiCoupon$$Parcelable> CREATOR = new Creator<UiCoupon$$Parcelable>() {


    @Override
    public UiCoupon$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts a fresh identity collection, as writeToParcel does for writing.
      return new UiCoupon$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public UiCoupon$$Parcelable[] newArray(int size) {
      return new UiCoupon$$Parcelable[size];
    }
  };

  public UiCoupon$$Parcelable(com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon coupon$$2) {
    uiCoupon$$0 = coupon$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(uiCoupon$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The field order here must match read exactly. Adding, removing or reordering a field on one
   * side only shifts every value after it.
   */
  public static void write(com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon coupon$$1, Parcel parcel$$1, int parcelableFlags$$0, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance that has not been written yet.
    int identity$$0 = identityMap$$0.getKey(coupon$$1);
    if (identity$$0 != -1) {
      // For a repeat instance only its key is written, and read returns the object already built
      // under that key.
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put assigns a new key, and it is written first so read can register the object under it.
      parcel$$1 .writeInt(identityMap$$0.put(coupon$$1));
      // DateTime values go through Java serialization, so a null date is written and read back as
      // null.
      parcel$$1 .writeSerializable(coupon$$1.redemptionDate);
      // Each nullable boxed value is preceded by a marker, -1 for null and 1 for present. For
      // example, accountId 42 writes 1 then 42, while null writes only -1.
      if (coupon$$1.accountId == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(coupon$$1.accountId);
      }
      // The boolean is written as 1 or 0, and read maps only 1 to true.
      parcel$$1 .writeInt(coupon$$1.isQRSupported ? 1 : 0);
      parcel$$1 .writeString(coupon$$1.code);
      parcel$$1 .writeSerializable(coupon$$1.endDate);
      parcel$$1 .writeString(coupon$$1.expiration);
      parcel$$1 .writeLong(coupon$$1.id);
      if (coupon$$1.valueInCents == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(coupon$$1.valueInCents);
      }
      parcel$$1 .writeString(coupon$$1.title);
      parcel$$1 .writeString(coupon$$1.couponValue);
      parcel$$1 .writeSerializable(coupon$$1.startDate);
      parcel$$1 .writeInt(coupon$$1.couponState);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon getParcel() {
    return uiCoupon$$0;
  }

  public static com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A known key means the object was either finished earlier or is still being built.
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means the data points back to an object still under construction, which
      // cannot be resolved, so reading stops.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon) identityMap$$1 .get(identity$$1));
    } else {
      // The empty coupon is registered under a reservation before any of its fields are read.
      int reservation$$0 = identityMap$$1 .reserve();
      com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon coupon$$3 = new com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon();
      identityMap$$1 .put(reservation$$0, coupon$$3);
      coupon$$3.redemptionDate = ((DateTime) parcel$$2 .readSerializable());
      Long accountId$$0;
      // Any negative marker reads as null, and only then is the value itself skipped.
      if (parcel$$2 .readInt()<0) {
        accountId$$0 = null;
      } else {
        accountId$$0 = parcel$$2 .readLong();
      }
      coupon$$3.accountId = accountId$$0;
      coupon$$3.isQRSupported = parcel$$2 .readInt() == 1;
      coupon$$3.code = parcel$$2 .readString();
      coupon$$3.endDate = ((DateTime) parcel$$2 .readSerializable());
      coupon$$3.expiration = parcel$$2 .readString();
      coupon$$3.id = parcel$$2 .readLong();
      Integer valueInCents$$0;
      if (parcel$$2 .readInt()<0) {
        valueInCents$$0 = null;
      } else {
        valueInCents$$0 = parcel$$2 .readInt();
      }
      coupon$$3.valueInCents = valueInCents$$0;
      coupon$$3.title = parcel$$2 .readString();
      coupon$$3.couponValue = parcel$$2 .readString();
      coupon$$3.startDate = ((DateTime) parcel$$2 .readSerializable());
      coupon$$3.couponState = parcel$$2 .readInt();
      // With all fields read, the object is filed under the key from the parcel, so later
      // references to that key resolve to this instance.
      identityMap$$1 .put(identity$$1, coupon$$3);
      return coupon$$3;
    }
  }

}
