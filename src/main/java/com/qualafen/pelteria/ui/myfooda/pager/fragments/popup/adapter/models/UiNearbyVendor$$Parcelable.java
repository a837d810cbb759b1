/*
 * Converts a UiNearbyVendor to and from an Android Parcel with Parceler. The nearby-only fields
 * are written first, then the same nine vendor fields the pop-up vendor wrapper writes. Buildings
 * go through their own Parcelable code, while image items are written by
 * UiNearbyImageItem$$Parcelable using the same identity map, so an object that appears twice in
 * one parcel is stored once. A nullable Integer and a nullable list each carry an int marker ahead
 * of them, and read consumes everything in exactly write's order.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.UiNearbyImageItem;
import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.UiNearbyImageItem$$Parcelable;
import com.qualafen.pelteria.ui.myfooda.model.Building;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public  class UiNearbyVendor$$Parcelable
    implements Parcelable, ParcelWrapper<UiNearbyVendor>
{

    private UiNearbyVendor uiNearbyVendor;

    /**
     * Android uses this field to unparcel, and each call starts from an empty identity map.
     */
    public static final Parcelable.Creator<UiNearbyVendor$$Parcelable> CREATOR
     = new Parcelable.Creator<UiNearbyVendor$$Parcelable>() {


        @Override
        public UiNearbyVendor$$Parcelable createFromParcel(Parcel parcel) {
            return new UiNearbyVendor$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UiNearbyVendor$$Parcelable[] newArray(int size) {
            return new UiNearbyVendor$$Parcelable[size];
        }

    }
    ;

    public  UiNearbyVendor$$Parcelable(UiNearbyVendor vendor) {
        super();
        this.uiNearbyVendor = vendor;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(uiNearbyVendor, parcel, flags, new IdentityCollection());
    }

    
    public static void write(final UiNearbyVendor vendor, final Parcel parcel, final int flags, final IdentityCollection identityMap)
    {
        // -1 means this vendor has not been written yet with this map.
        int identity = identityMap.getKey(vendor);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(vendor);
            parcel.writeInt(identity);
            // writeParcelable records the Building's class along with its data, which lets read
            // rebuild it through that class's creator.
            parcel.writeParcelable(vendor.originBuilding, flags);
            parcel.writeParcelable(vendor.destinationBuilding, flags);
            parcel.writeString(vendor.spotLocation);
            parcel.writeString(vendor.walkTime);
            // -1 marks a missing value
            if (vendor.walkTimeInSeconds == null) {
                parcel.writeInt(-1);
            } else {
                // Example: 300 seconds is written as 1 then 300. read sees 1, which is not
                // negative, and takes 300.
                parcel.writeInt(1);
                parcel.writeInt(vendor.walkTimeInSeconds);
            }
            parcel.writeString(vendor.eventWindowTime);
            // The list is written as its size, or -1 for null, followed by each item. An empty
            // list writes just 0 and reads back as an empty list, not null.
            ArrayList<UiNearbyImageItem> imageItems = vendor.imageItems;
            if (imageItems == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(imageItems.size());
                for (UiNearbyImageItem item : vendor.imageItems) {
                    // Passing identityMap on keeps ids unique across this vendor and its image
                    // items.
                    UiNearbyImageItem$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
            // The base vendor fields follow, in the same order as in the pop-up vendor wrapper.
            parcel.writeLong(vendor.eventId);
            parcel.writeLong(vendor.accountId);
            parcel.writeString(vendor.address);
            parcel.writeString(vendor.imageUrl);
            parcel.writeInt(vendor.vendorEventType);
            parcel.writeLong(vendor.vendorId);
            parcel.writeString(vendor.cuisine);
            parcel.writeString(vendor.vendorName);
            parcel.writeString(vendor.logoUrl);
        }
    }

    @Override
    public UiNearbyVendor getParcel() {
        return uiNearbyVendor;
    }

    /**
     * Reverses write step by step. A leading id already in the map means only a back-reference was
     * written.
     */
    public static UiNearbyVendor read(Parcel parcel, final IdentityCollection identityMap)
    {
        final int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An id that is still reserved belongs to an object under construction, so the read
            // gives up instead of returning a half-built vendor.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UiNearbyVendor) identityMap.get(identity);
        } else {
            // Registered before any nested read, so the image items read below take later ids, in
            // the same order write assigned them.
            final int reservation = identityMap.reserve();
            final UiNearbyVendor vendor = new UiNearbyVendor();
            identityMap.put(reservation, vendor);
            // This class's loader is used to find the Building class named in the parcel.
            final Building originBuilding = ((Building) parcel.readParcelable(UiNearbyVendor$$Parcelable.class.getClassLoader()));
            final Building destinationBuilding = ((Building) parcel.readParcelable(UiNearbyVendor$$Parcelable.class.getClassLoader()));
            final String spotLocation = parcel.readString();
            final String walkTime = parcel.readString();
            final Integer walkTimeInSeconds;
            // Any negative marker means null; otherwise a second int holds the seconds.
            if (parcel.readInt() < 0) {
                walkTimeInSeconds = null;
            } else {
                walkTimeInSeconds = parcel.readInt();
            }
            final String eventWindowTime = parcel.readString();
            final ArrayList<UiNearbyImageItem> imageItems;
            // Example: a size of 2 reads two image items in turn, while -1 leaves imageItems null.
            int listSize = parcel.readInt();
            if (listSize < 0) {
                imageItems = null;
            } else {
                // The capacity is preset from the written size.
                imageItems = new ArrayList<UiNearbyImageItem>(listSize);
                for (int i = 0; i < listSize; i += 1) {
                    imageItems.add(UiNearbyImageItem$$Parcelable.read(parcel, identityMap));
                }
            }
            final long eventId = parcel.readLong();
            final long accountId = parcel.readLong();
            final String address = parcel.readString();
            final String imageUrl = parcel.readString();
            final int vendorEventType = parcel.readInt();
            final long vendorId = parcel.readLong();
            final String cuisine = parcel.readString();
            final String vendorName = parcel.readString();
            final String logoUrl = parcel.readString();
            // Values are read into locals first and assigned afterwards. Only the read order above
            // must match write.
            vendor.accountId = accountId;
            vendor.vendorEventType = vendorEventType;
            vendor.cuisine = cuisine;
            vendor.imageUrl = imageUrl;
            vendor.logoUrl = logoUrl;
            vendor.address = address;
            vendor.vendorId = vendorId;
            vendor.eventId = eventId;
            vendor.walkTimeInSeconds = walkTimeInSeconds;
            vendor.spotLocation = spotLocation;
            vendor.walkTime = walkTime;
            vendor.originBuilding = originBuilding;
            vendor.eventWindowTime = eventWindowTime;
            vendor.destinationBuilding = destinationBuilding;
            vendor.imageItems = imageItems;
            vendor.vendorName = vendorName;
            // Also filed under the identity read from the parcel, so a later back-reference to
            // that id returns this same vendor.
            identityMap.put(identity, vendor);
            return vendor;
        }
    }

}
