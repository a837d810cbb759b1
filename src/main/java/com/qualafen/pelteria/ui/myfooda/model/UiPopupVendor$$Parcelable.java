/*
 * Converts a UiPopupVendor to and from an Android Parcel with Parceler's IdentityCollection, so a
 * vendor met twice in one parcel is written once in full and after that only as an id.
 * writeToParcel starts a fresh identity map and calls write. CREATOR.createFromParcel starts its
 * own map, calls read and wraps the result. write and read must handle the same ten fields in the
 * same order, because the parcel holds raw values with no field names.
 */
package com.qualafen.pelteria.ui.myfooda.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public  class UiPopupVendor$$Parcelable
    implements Parcelable, ParcelWrapper<com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor>
{

    /**
     * The wrapped vendor, handed in by the constructor or built by read, and returned by
     * getParcel.
     */
    private com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor uiPopupVendor;

    /**
     * Android looks up this static field to rebuild the wrapper, and each unparcel starts from an
     * empty identity map, so ids never carry over between parcels.
     */
    public static final Parcelable.Creator<UiPopupVendor$$Parcelable> CREATOR
     = new Parcelable.Creator<UiPopupVendor$$Parcelable>() {


        @Override
        public UiPopupVendor$$Parcelable createFromParcel(Parcel parcel) {
            return new UiPopupVendor$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UiPopupVendor$$Parcelable[] newArray(int size) {
            return new UiPopupVendor$$Parcelable[size];
        }

    }
    ;

    public  UiPopupVendor$$Parcelable(com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor vendor) {
        super();
        this.uiPopupVendor = vendor;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(uiPopupVendor, parcel, flags, new IdentityCollection());
    }

    
    /**
     * Writes an int identity first. A vendor already in the map is written as that id alone;
     * otherwise it gets a new id, followed by every field. Callers that parcel a larger graph pass
     * their own map, so a shared vendor is written in full only once.
     */
    public static void write(final com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor vendor, final Parcel parcel, final int flags, final IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(vendor);
        // getKey gives -1 for an instance this map has not seen.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(vendor);
            parcel.writeInt(identity);
            // This sequence is the wire format, and read consumes it in the same order. Inserting
            // or moving one write here shifts every value after it on the reading side.
            parcel.writeString(vendor.spotLocation);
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
    public com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor getParcel() {
        return uiPopupVendor;
    }

    /**
     * Mirrors write: the leading int decides whether this vendor was already rebuilt earlier in
     * the parcel or follows here in full.
     */
    public static com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor read(Parcel parcel, final IdentityCollection identityMap)
    {
        final int identity = parcel.readInt();
        // A known id means the writer emitted only a back-reference, so the stored instance is
        // returned and no fields are read.
        if (identityMap.containsKey(identity)) {
            // A reserved id has no finished object behind it, so the read stops with an exception
            // rather than hand back a placeholder.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor) identityMap.get(identity);
        } else {
            // The empty vendor goes into the map before its fields are read, and is filed again
            // under the parcel's identity once filled.
            final int reservation = identityMap.reserve();
            final com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor vendor = new com.qualafen.pelteria.ui.myfooda.model.UiPopupVendor();
            identityMap.put(reservation, vendor);
            final String spotLocation = parcel.readString();
            final long eventId = parcel.readLong();
            final long accountId = parcel.readLong();
            final String address = parcel.readString();
            final String imageUrl = parcel.readString();
            final int vendorEventType = parcel.readInt();
            final long vendorId = parcel.readLong();
            final String cuisine = parcel.readString();
            final String vendorName = parcel.readString();
            final String logoUrl = parcel.readString();
            // Values are assigned in any order. Only the read order above has to match write.
            vendor.accountId = accountId;
            vendor.vendorEventType = vendorEventType;
            vendor.cuisine = cuisine;
            vendor.imageUrl = imageUrl;
            vendor.logoUrl = logoUrl;
            vendor.address = address;
            vendor.vendorId = vendorId;
            vendor.eventId = eventId;
            vendor.spotLocation = spotLocation;
            vendor.vendorName = vendorName;
            identityMap.put(identity, vendor);
            return vendor;
        }
    }

}
