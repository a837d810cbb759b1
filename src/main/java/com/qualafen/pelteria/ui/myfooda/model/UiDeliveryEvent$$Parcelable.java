/*
 * Converts a UiDeliveryEvent to and from an Android Parcel: write puts its fields out in a fixed
 * order, and read takes them back in that same order. The static write and read pass one
 * org.parceler.IdentityCollection through the event and its vendors. An instance that appears
 * twice is therefore written once, and later occurrences are written as its key. writeToParcel and
 * CREATOR each start that collection fresh, and the wrapper instance only holds the event for
 * getParcel. Orders and locations travel as ordinary Parcelables outside the collection.
 */
package com.qualafen.pelteria.ui.myfooda.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UiDeliveryEvent$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent>
{
  /**
   * The event given to the constructor or rebuilt by CREATOR; getParcel returns it unchanged.
   */
  private com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent uiDeliveryEvent$$0;

  public UiDeliveryEvent$$Parcelable(com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent uiDeliveryEvent$$2)
  {
    uiDeliveryEvent$$0 = uiDeliveryEvent$$2;
  }

  /**
   * Every value is taken in exactly the sequence write produced, so adding, removing or reordering
   * a field in one method without the other shifts every later read onto the wrong bytes.
   */
  @SuppressWarnings("unchecked")
  public static com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent read(Parcel parcel$$3, org.parceler.IdentityCollection identities$$1)
  {
    // The first int is the identity key that write put ahead of the fields.
    int int$$0 = parcel$$3.readInt();
    if (identities$$1.containsKey(int$$0))
    {
      // A key still marked reserved belongs to an event whose fields are still being read further
      // up this call chain, so reading stops with an exception instead of returning a half-filled
      // object.
      if (identities$$1.isReserved(int$$0)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent)identities$$1.get(int$$0);
    }
    // The empty event is stored under a reserved slot before any nested vendor reads, so the
    // collection already holds it while its children are read.
    int int$$1 = identities$$1.reserve();
    com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent uiDeliveryEvent$$1 = new com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent();
    identities$$1.put(int$$1, uiDeliveryEvent$$1);
    uiDeliveryEvent$$1.orderingWindowStartTime = (org.joda.time.DateTime) parcel$$3.readSerializable();
    uiDeliveryEvent$$1.deliveryTime = (org.joda.time.DateTime) parcel$$3.readSerializable();
    uiDeliveryEvent$$1.mealPeriod = parcel$$3.readString();
    uiDeliveryEvent$$1.accountName = parcel$$3.readString();
    uiDeliveryEvent$$1.subsidy = parcel$$3.readString();
    int int$$9;
    int$$9 = parcel$$3.readInt();
    ArrayList<com.qualafen.pelteria.ui.myfooda.model.UiOrder> list$$1;
    // A negative count is the marker write uses for a null list, so null survives the round trip,
    // while a count of 0 gives an empty ArrayList; a count of 3 reads three UiOrder values into a
    // list sized 3.
    if (int$$9 < 0)
    {
      list$$1 = null;
    }
    else
    {
      list$$1 = new ArrayList<com.qualafen.pelteria.ui.myfooda.model.UiOrder>(int$$9);
      for (int int$$10= 0; int$$10 < int$$9; int$$10++)
      {
        // Orders come back through readParcelable with this class's class loader and do not go
        // through the identity collection.
        list$$1.add((com.qualafen.pelteria.ui.myfooda.model.UiOrder)parcel$$3.readParcelable(UiDeliveryEvent$$Parcelable.class.getClassLoader()));
      }
    }
    uiDeliveryEvent$$1.orders = list$$1;
    int int$$11;
    int$$11 = parcel$$3.readInt();
    ArrayList<com.qualafen.pelteria.ui.myfooda.model.UiLocation> list$$2;
    if (int$$11 < 0)
    {
      list$$2 = null;
    }
    else
    {
      list$$2 = new ArrayList<com.qualafen.pelteria.ui.myfooda.model.UiLocation>(int$$11);
      for (int int$$12= 0; int$$12 < int$$11; int$$12++)
      {
        list$$2.add((com.qualafen.pelteria.ui.myfooda.model.UiLocation)parcel$$3.readParcelable(UiDeliveryEvent$$Parcelable.class.getClassLoader()));
      }
    }
    uiDeliveryEvent$$1.locations = list$$2;
    uiDeliveryEvent$$1.orderingWindowEndTime = (org.joda.time.DateTime) parcel$$3.readSerializable();
    int int$$13;
    int$$13 = parcel$$3.readInt();
    ArrayList<com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor> list$$3;
    if (int$$13 < 0)
    {
      list$$3 = null;
    }
    else
    {
      list$$3 = new ArrayList<com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor>(int$$13);
      for (int int$$14= 0; int$$14 < int$$13; int$$14++)
      {
        // Vendors share the identity collection, so a vendor already read earlier in this parcel
        // comes back as that same object.
        list$$3.add(UiDeliveryVendor$$Parcelable.read(parcel$$3, identities$$1));
      }
    }
    uiDeliveryEvent$$1.vendors = list$$3;
    uiDeliveryEvent$$1.promotion = parcel$$3.readString();
    uiDeliveryEvent$$1.accountId = parcel$$3.readLong();
    uiDeliveryEvent$$1.eventStatus = parcel$$3.readString();
    // Only the exact value 1 reads back as true; write emits 1 or 0.
    uiDeliveryEvent$$1.isSelected = parcel$$3.readInt() == 1;
    uiDeliveryEvent$$1.location = parcel$$3.readString();
    uiDeliveryEvent$$1.id = parcel$$3.readLong();
    uiDeliveryEvent$$1.eventSelectorText = parcel$$3.readString();
    // Storing the finished event under the key from the parcel lets later occurrences of that key
    // resolve to it.
    identities$$1.put(int$$0, uiDeliveryEvent$$1);
    return uiDeliveryEvent$$1;
  }

  public static void write(com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent uiDeliveryEvent$$4, Parcel parcel$$4, int flags$$0, org.parceler.IdentityCollection identities$$2)
  {
    // getKey gives -1 for an event not yet in this collection; otherwise only the key is written
    // and the fields are skipped, which is what read expects when it finds a known key.
    int int$$2 = identities$$2.getKey(uiDeliveryEvent$$4);
    if (int$$2 != -1)
    {
      parcel$$4.writeInt(int$$2);
    }
    else
    {
      // put registers the event and returns its new key, which must precede the fields because
      // read takes the key first.
      parcel$$4.writeInt(identities$$2.put(uiDeliveryEvent$$4));
      parcel$$4.writeSerializable(uiDeliveryEvent$$4.orderingWindowStartTime);
      parcel$$4.writeSerializable(uiDeliveryEvent$$4.deliveryTime);
      parcel$$4.writeString(uiDeliveryEvent$$4.mealPeriod);
      parcel$$4.writeString(uiDeliveryEvent$$4.accountName);
      parcel$$4.writeString(uiDeliveryEvent$$4.subsidy);
      if (uiDeliveryEvent$$4.orders == null)
      {
        // -1 stands for a null list; read turns any negative count back into null.
        parcel$$4.writeInt(-1);
      }
      else
      {
        parcel$$4.writeInt(uiDeliveryEvent$$4.orders.size());
        for (com.qualafen.pelteria.ui.myfooda.model.UiOrder uiOrder$$2 : uiDeliveryEvent$$4.orders)
        {
          // writeParcelable records each order's class along with its data so readParcelable can
          // rebuild it.
          parcel$$4.writeParcelable(uiOrder$$2, flags$$0);
        }
      }
      if (uiDeliveryEvent$$4.locations == null)
      {
        parcel$$4.writeInt(-1);
      }
      else
      {
        parcel$$4.writeInt(uiDeliveryEvent$$4.locations.size());
        for (com.qualafen.pelteria.ui.myfooda.model.UiLocation uiLocation$$2 : uiDeliveryEvent$$4.locations)
        {
          parcel$$4.writeParcelable(uiLocation$$2, flags$$0);
        }
      }
      parcel$$4.writeSerializable(uiDeliveryEvent$$4.orderingWindowEndTime);
      if (uiDeliveryEvent$$4.vendors == null)
      {
        parcel$$4.writeInt(-1);
      }
      else
      {
        parcel$$4.writeInt(uiDeliveryEvent$$4.vendors.size());
        for (com.qualafen.pelteria.ui.myfooda.model.UiDeliveryVendor uiDeliveryVendor$$2 : uiDeliveryEvent$$4.vendors)
        {
          // Vendors are written inline with the shared identity collection rather than as separate
          // Parcelables.
          UiDeliveryVendor$$Parcelable.write(uiDeliveryVendor$$2, parcel$$4, flags$$0, identities$$2);
        }
      }
      parcel$$4.writeString(uiDeliveryEvent$$4.promotion);
      parcel$$4.writeLong(uiDeliveryEvent$$4.accountId);
      parcel$$4.writeString(uiDeliveryEvent$$4.eventStatus);
      // The boolean travels as an int, 1 for true and 0 for false.
      parcel$$4.writeInt(uiDeliveryEvent$$4.isSelected ? 1 : 0);
      parcel$$4.writeString(uiDeliveryEvent$$4.location);
      parcel$$4.writeLong(uiDeliveryEvent$$4.id);
      parcel$$4.writeString(uiDeliveryEvent$$4.eventSelectorText);
    }
  }

  /**
   * Returns 0, so no special contents such as file descriptors are reported.
   */
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel$$5, int flags$$1)
  {
    // Every top-level write starts with a new org.parceler.IdentityCollection, so nothing carries over between separate
    // writeToParcel calls.
    write(uiDeliveryEvent$$0, parcel$$5, flags$$1, new org.parceler.IdentityCollection());
  }

  public com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent getParcel() {
    return uiDeliveryEvent$$0;
  }

  public static final Parcelable.Creator<UiDeliveryEvent$$Parcelable> CREATOR = new Parcelable.Creator<UiDeliveryEvent$$Parcelable>()
  {
    public UiDeliveryEvent$$Parcelable createFromParcel(android.os.Parcel parcel$$6)
    {
      // Reads with a fresh collection, matching the layout writeToParcel produces, and wraps the
      // rebuilt event.
      return new UiDeliveryEvent$$Parcelable(read(parcel$$6, new org.parceler.IdentityCollection()));
    }

    // Returns an array of nulls of the requested length, as Parcelable.Creator requires for typed
    // arrays.
    public UiDeliveryEvent$$Parcelable[] newArray(int size)
    {
      return new UiDeliveryEvent$$Parcelable[size];
    }

  };

}
