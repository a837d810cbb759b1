/*
 * Writes a UiNearbyImageItem into an Android Parcel and reads it back, so the item can travel
 * inside a Bundle. Each item is stored as an identity key followed by its four fields. An
 * IdentityCollection shared across one write or one read lets a repeated item be stored as its key
 * alone and restored as the same instance. write and read must keep the same field order:
 * imageUrl, description, position, thumbImageUrl.
 */
package com.qualafen.pelteria.ui.menu.popup.nearby_popup.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated code from Parceler
 */
public class UiNearbyImageItem$$Parcelable
        implements Parcelable, ParcelWrapper<UiNearbyImageItem> {
    /**
     * The wrapped item, handed back by getParcel after reading.
     */
    private UiNearbyImageItem uiNearbyImageItem;

    public UiNearbyImageItem$$Parcelable(UiNearbyImageItem item) {
        uiNearbyImageItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection is made per call, so repeats are detected only within this one
        // write.
        write(uiNearbyImageItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(UiNearbyImageItem item, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey returns -1 for an item not yet written. Writing the same item twice writes a key
        // plus four fields the first time and only the key the second time.
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the item and returns its new key, written ahead of the fields so read
            // sees the key first.
            parcel.writeInt(identityMap.put(item));
            {
                parcel.writeString(item.imageUrl);
            }
            {
                parcel.writeString(item.description);
            }
            {
                parcel.writeInt(item.position);
            }
            {
                parcel.writeString(item.thumbImageUrl);
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public UiNearbyImageItem getParcel() {
        return uiNearbyImageItem;
    }

    public static final Creator<UiNearbyImageItem$$Parcelable> CREATOR = new Creator<UiNearbyImageItem$$Parcelable>() {
        @Override
        public UiNearbyImageItem$$Parcelable createFromParcel(Parcel parcel) {
            return new UiNearbyImageItem$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public UiNearbyImageItem$$Parcelable[] newArray(int size) {
            return new UiNearbyImageItem$$Parcelable[size];
        }
    };

    public static UiNearbyImageItem read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means this item was already read, so the earlier instance is returned and
        // shared.
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an item still being built, which means an instance refers
            // back to itself, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UiNearbyImageItem) identityMap.get(identity);
        } else {
            // The key is reserved and the empty item registered before its fields are read, so a
            // loop back to it during building can be detected.
            int reservedKey = identityMap.reserve();
            UiNearbyImageItem item = new UiNearbyImageItem();
            identityMap.put(reservedKey, item);
            item.imageUrl = parcel.readString();
            item.description = parcel.readString();
            item.position = parcel.readInt();
            item.thumbImageUrl = parcel.readString();
            // Stored under the key read from the parcel so later occurrences of that key resolve
            // to this instance.
            identityMap.put(identity, item);
            return item;
        }
    }
}
