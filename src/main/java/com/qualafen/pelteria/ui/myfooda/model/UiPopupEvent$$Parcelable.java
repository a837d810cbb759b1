/*
 * Converts a UiPopupEvent to and from an Android Parcel: write emits an identity key and then the
 * fields in a fixed order, and read takes them in the same order. The nearby vendor list and the
 * vendor list are each written inline through their own static write and read. Both lists share
 * one org.parceler.IdentityCollection, so a repeated object is sent once and then referenced by
 * key. writeToParcel and CREATOR each begin with a fresh collection.
 */
package com.qualafen.pelteria.ui.myfooda.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor$$Parcelable;

import java.util.ArrayList;

public class UiPopupEvent$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent>
{
  private com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent uiPopupEvent$$0;

  public UiPopupEvent$$Parcelable(com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent uiPopupEvent$$2)
  {
    uiPopupEvent$$0 = uiPopupEvent$$2;
  }

  /**
   * Any change to field order or type must be mirrored in write; lat and lng are floats, ids are
   * longs and the times are Serializable DateTime values.
   */
  @SuppressWarnings("unchecked")
  public static com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent read(Parcel parcel$$3, org.parceler.IdentityCollection identities$$1)
  {
    int int$$0 = parcel$$3.readInt();
    // A key already in the collection means this event was read earlier in the parcel, so the
    // existing object is returned and no fields follow.
    if (identities$$1.containsKey(int$$0))
    {
      // A reserved key means the event is still under construction up the call chain, so reading
      // aborts rather than return it incomplete.
      if (identities$$1.isReserved(int$$0)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent)identities$$1.get(int$$0);
    }
    // Reserving a slot and storing the empty event first keeps it registered while the nested
    // vendor reads run.
    int int$$1 = identities$$1.reserve();
    com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent uiPopupEvent$$1 = new com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent();
    identities$$1.put(int$$1, uiPopupEvent$$1);
    uiPopupEvent$$1.buildingAddress = parcel$$3.readString();
    int int$$8;
    int$$8 = parcel$$3.readInt();
    ArrayList<com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor> list$$1;
    // A negative count restores a null list and 0 gives an empty list; an event built by the full
    // UiPopupEvent constructor has an empty nearbyVendors list, so it writes 0 and reads back
    // empty rather than null.
    if (int$$8 < 0)
    {
      list$$1 = null;
    }
    else
    {
      list$$1 = new ArrayList<com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor>(int$$8);
      for (int int$$9= 0; int$$9 < int$$8; int$$9++)
      {
        // Nearby vendors share the collection, so a nearby vendor repeated within this parcel
        // returns as one instance.
        list$$1.add(UiNearbyVendor$$Parcelable.read(parcel$$3, identities$$1));
      }
    }
    uiPopupEvent$$1.nearbyVendors = list$$1;
    uiPopupEvent$$1.mealPeriod = parcel$$3.readString();
    uiPopupEvent$$1.lng = parcel$$3.readFloat();
    uiPopupEvent$$1.spotLocation = parcel$$3.readString();
    uiPopupEvent$$1.startTime = (org.joda.time.DateTime) parcel$$3.readSerializable();
    uiPopupEvent$$1.endTime = (org.joda.time.DateTime) parcel$$3.readSerializable();
    int int$$10;
    int$$10 = parcel$$3.readInt();
    ArrayList<com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor> list$$2;
    if (int$$10 < 0)
    {
      list$$2 = null;
    }
    else
    {
      list$$2 = new ArrayList<com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor>(int$$10);
      for (int int$$11= 0; int$$11 < int$$10; int$$11++)
      {
        list$$2.add(UiPopupVendor$$Parcelable.read(parcel$$3, identities$$1));
      }
    }
    uiPopupEvent$$1.vendors = list$$2;
    uiPopupEvent$$1.lat = parcel$$3.readFloat();
    uiPopupEvent$$1.buildingId = parcel$$3.readLong();
    uiPopupEvent$$1.accountId = parcel$$3.readLong();
    uiPopupEvent$$1.eventStatus = parcel$$3.readString();
    // Only 1 reads as true, matching the 1 or 0 that write emits.
    uiPopupEvent$$1.isSelected = parcel$$3.readInt() == 1;
    uiPopupEvent$$1.location = parcel$$3.readString();
    uiPopupEvent$$1.id = parcel$$3.readLong();
    uiPopupEvent$$1.eventSelectorText = parcel$$3.readString();
    // Stores the finished event under the parcel's key so that later back references resolve to
    // it.
    identities$$1.put(int$$0, uiPopupEvent$$1);
    return uiPopupEvent$$1;
  }

  public static void write(com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent uiPopupEvent$$4, Parcel parcel$$4, int flags$$0, org.parceler.IdentityCollection identities$$2)
  {
    // getKey gives -1 for an unseen event; an event already seen is written as its key alone.
    int int$$2 = identities$$2.getKey(uiPopupEvent$$4);
    if (int$$2 != -1)
    {
      parcel$$4.writeInt(int$$2);
    }
    else
    {
      parcel$$4.writeInt(identities$$2.put(uiPopupEvent$$4));
      parcel$$4.writeString(uiPopupEvent$$4.buildingAddress);
      if (uiPopupEvent$$4.nearbyVendors == null)
      {
        // -1 marks a null list, which read turns back into null.
        parcel$$4.writeInt(-1);
      }
      else
      {
        parcel$$4.writeInt(uiPopupEvent$$4.nearbyVendors.size());
        for (com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor uiNearbyVendor$$2 : uiPopupEvent$$4.nearbyVendors)
        {
          UiNearbyVendor$$Parcelable.write(uiNearbyVendor$$2, parcel$$4, flags$$0, identities$$2);
        }
      }
      parcel$$4.writeString(uiPopupEvent$$4.mealPeriod);
      parcel$$4.writeFloat(uiPopupEvent$$4.lng);
      parcel$$4.writeString(uiPopupEvent$$4.spotLocation);
      parcel$$4.writeSerializable(uiPopupEvent$$4.startTime);
      parcel$$4.writeSerializable(uiPopupEvent$$4.endTime);
      if (uiPopupEvent$$4.vendors == null)
      {
        parcel$$4.writeInt(-1);
      }
      else
      {
        parcel$$4.writeInt(uiPopupEvent$$4.vendors.size());
        for (com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor uiPopupVendor$$2 : uiPopupEvent$$4.vendors)
        {
          // Popup vendors go through UiPopupVendor$$Parcelable with the same collection and flags.
          UiPopupVendor$$Parcelable.write(uiPopupVendor$$2, parcel$$4, flags$$0, identities$$2);
        }
      }
      parcel$$4.writeFloat(uiPopupEvent$$4.lat);
      parcel$$4.writeLong(uiPopupEvent$$4.buildingId);
      parcel$$4.writeLong(uiPopupEvent$$4.accountId);
      parcel$$4.writeString(uiPopupEvent$$4.eventStatus);
      parcel$$4.writeInt(uiPopupEvent$$4.isSelected ? 1 : 0);
      parcel$$4.writeString(uiPopupEvent$$4.location);
      parcel$$4.writeLong(uiPopupEvent$$4.id);
      parcel$$4.writeString(uiPopupEvent$$4.eventSelectorText);
    }
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel$$5, int flags$$1)
  {
    // A new org.parceler.IdentityCollection is used for each top-level write.
    write(uiPopupEvent$$0, parcel$$5, flags$$1, new org.parceler.IdentityCollection());
  }

  public com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent getParcel() {
    return uiPopupEvent$$0;
  }

  public static final Parcelable.Creator<UiPopupEvent$$Parcelable> CREATOR = new Parcelable.Creator<UiPopupEvent$$Parcelable>()
  {
    public UiPopupEvent$$Parcelable createFromParcel(android.os.Parcel parcel$$6)
    {
      return new UiPopupEvent$$Parcelable(read(parcel$$6, new org.parceler.IdentityCollection()));
    }

    // Returns an array of nulls of the given length.
    public UiPopupEvent$$Parcelable[] newArray(int size)
    {
      return new UiPopupEvent$$Parcelable[size];
    }

  };
}
