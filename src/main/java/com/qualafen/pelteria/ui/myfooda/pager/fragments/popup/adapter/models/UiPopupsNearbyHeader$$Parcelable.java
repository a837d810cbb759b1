/*
 * Parcels the nearby list header, which carries only the current address, using Parceler's
 * IdentityCollection. write puts an identity int and then the address, or just the id when the
 * header was already written. read reverses this and returns the earlier instance for a repeated
 * id. The Parcelable entry points each start a fresh identity map, while the static methods accept
 * a shared one.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public  class UiPopupsNearbyHeader$$Parcelable
    implements Parcelable, ParcelWrapper<UiPopupsNearbyHeader>
{

    private UiPopupsNearbyHeader uiPopupsNearbyHeader;

    /**
     * Android uses this field to unparcel, and each call rebuilds the header with a new identity
     * map.
     */
    public static final Parcelable.Creator<UiPopupsNearbyHeader$$Parcelable> CREATOR
     = new Parcelable.Creator<UiPopupsNearbyHeader$$Parcelable>() {


        @Override
        public UiPopupsNearbyHeader$$Parcelable createFromParcel(Parcel parcel) {
            return new UiPopupsNearbyHeader$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UiPopupsNearbyHeader$$Parcelable[] newArray(int size) {
            return new UiPopupsNearbyHeader$$Parcelable[size];
        }

    }
    ;

    public  UiPopupsNearbyHeader$$Parcelable(UiPopupsNearbyHeader header) {
        super();
        this.uiPopupsNearbyHeader = header;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        write(uiPopupsNearbyHeader, parcel, flags, new IdentityCollection());
    }

    
    public static void write(final UiPopupsNearbyHeader header, final Parcel parcel, final int flags, final IdentityCollection identityMap)
    {
        // -1 means this header has not been written with this map yet.
        int identity = identityMap.getKey(header);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(header);
            parcel.writeInt(identity);
            // A null address is written as a null string and reads back as null.
            parcel.writeString(header.currentAddress);
        }
    }

    @Override
    public UiPopupsNearbyHeader getParcel() {
        return uiPopupsNearbyHeader;
    }

    public static UiPopupsNearbyHeader read(Parcel parcel, final IdentityCollection identityMap)
    {
        final int identity = parcel.readInt();
        // A repeated id returns the header built earlier in the same parcel, and no address is
        // read.
        if (identityMap.containsKey(identity)) {
            // An id still reserved has no finished header, so the read stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UiPopupsNearbyHeader) identityMap.get(identity);
        } else {
            // Placed in the map before its address is read, then filed again under the parcel's
            // id.
            final int reservation = identityMap.reserve();
            final UiPopupsNearbyHeader header = new UiPopupsNearbyHeader();
            identityMap.put(reservation, header);
            final String currentAddress = parcel.readString();
            header.currentAddress = currentAddress;
            identityMap.put(identity, header);
            return header;
        }
    }

}
