/*
 * Converts a UiDeliveryVendor to and from an Android Parcel, writing nine fields after an identity
 * key and reading them back in the same order. The static read and write take the caller's
 * org.parceler.IdentityCollection. This lets UiDeliveryEvent$$Parcelable pass its own collection,
 * so a vendor that appears twice comes back as one shared object. writeToParcel and CREATOR start
 * their own collection when a vendor is parceled alone.
 */
package com.qualafen.pelteria.ui.myfooda.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UiDeliveryVendor$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor>
{
  private com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor uiDeliveryVendor$$0;

  public UiDeliveryVendor$$Parcelable(com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor uiDeliveryVendor$$2)
  {
    uiDeliveryVendor$$0 = uiDeliveryVendor$$2;
  }

  /**
   * Field order here must match write exactly; every field is a primitive or String, so nothing
   * nested is read.
   */
  @SuppressWarnings("unchecked")
  public static com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor read(Parcel parcel$$3, org.parceler.IdentityCollection identities$$1)
  {
    int int$$0 = parcel$$3.readInt();
    // A known key means this vendor was already read earlier in the same parcel, so that object is
    // returned and no fields follow in the data.
    if (identities$$1.containsKey(int$$0))
    {
      // A reserved key means that vendor is still being built, and the exception stops reading
      // instead of returning it half-filled.
      if (identities$$1.isReserved(int$$0)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor)identities$$1.get(int$$0);
    }
    // The empty vendor is held under a reserved key while its fields are read.
    int int$$1 = identities$$1.reserve();
    com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor uiDeliveryVendor$$1 = new com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor();
    identities$$1.put(int$$1, uiDeliveryVendor$$1);
    uiDeliveryVendor$$1.eventId = parcel$$3.readLong();
    uiDeliveryVendor$$1.accountId = parcel$$3.readLong();
    uiDeliveryVendor$$1.address = parcel$$3.readString();
    uiDeliveryVendor$$1.imageUrl = parcel$$3.readString();
    uiDeliveryVendor$$1.vendorEventType = parcel$$3.readInt();
    uiDeliveryVendor$$1.vendorId = parcel$$3.readLong();
    uiDeliveryVendor$$1.cuisine = parcel$$3.readString();
    uiDeliveryVendor$$1.vendorName = parcel$$3.readString();
    uiDeliveryVendor$$1.logoUrl = parcel$$3.readString();
    // Registers the complete vendor under the parcel's key, the key that a later repeat of this
    // vendor carries.
    identities$$1.put(int$$0, uiDeliveryVendor$$1);
    return uiDeliveryVendor$$1;
  }

  public static void write(com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor uiDeliveryVendor$$4, Parcel parcel$$4, int flags$$0, org.parceler.IdentityCollection identities$$2)
  {
    int int$$2 = identities$$2.getKey(uiDeliveryVendor$$4);
    // -1 from getKey means the vendor is new to this collection; any other value is written alone
    // as a back reference.
    if (int$$2 != -1)
    {
      parcel$$4.writeInt(int$$2);
    }
    else
    {
      // put assigns the key that read later looks up, so it is written before the fields.
      parcel$$4.writeInt(identities$$2.put(uiDeliveryVendor$$4));
      parcel$$4.writeLong(uiDeliveryVendor$$4.eventId);
      parcel$$4.writeLong(uiDeliveryVendor$$4.accountId);
      parcel$$4.writeString(uiDeliveryVendor$$4.address);
      parcel$$4.writeString(uiDeliveryVendor$$4.imageUrl);
      parcel$$4.writeInt(uiDeliveryVendor$$4.vendorEventType);
      parcel$$4.writeLong(uiDeliveryVendor$$4.vendorId);
      parcel$$4.writeString(uiDeliveryVendor$$4.cuisine);
      parcel$$4.writeString(uiDeliveryVendor$$4.vendorName);
      parcel$$4.writeString(uiDeliveryVendor$$4.logoUrl);
    }
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel$$5, int flags$$1)
  {
    // Uses a fresh collection, so repeats are shared only within this one call.
    write(uiDeliveryVendor$$0, parcel$$5, flags$$1, new org.parceler.IdentityCollection());
  }

  public com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor getParcel() {
    return uiDeliveryVendor$$0;
  }

  public static final Parcelable.Creator<UiDeliveryVendor$$Parcelable> CREATOR = new Parcelable.Creator<UiDeliveryVendor$$Parcelable>()
  {
    public UiDeliveryVendor$$Parcelable createFromParcel(android.os.Parcel parcel$$6)
    {
      // A fresh org.parceler.IdentityCollection is used per top-level read, matching writeToParcel.
      return new UiDeliveryVendor$$Parcelable(read(parcel$$6, new org.parceler.IdentityCollection()));
    }

    public UiDeliveryVendor$$Parcelable[] newArray(int size)
    {
      return new UiDeliveryVendor$$Parcelable[size];
    }

  };
}
