package com.qualafen.pelteria.ui.menu.popup.nearby_popup.model;

import android.os.Parcel;
import android.os.Parcelable;

import l.d.e_2;
import l.d.f_2;

/**
 * Generated code from Parceler
 */
public class UiNearbyImageItem$$Parcelable
        implements Parcelable, e_2<UiNearbyImageItem> {
    private UiNearbyImageItem uiNearbyImageItem;

    public UiNearbyImageItem$$Parcelable(UiNearbyImageItem item) {
        uiNearbyImageItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh map is used for each top-level write, so identities never carry across parcels.
        write(uiNearbyImageItem, parcel, flags, new l.d.a_2());
    }

    /**
     * Layout is the identity int, then imageUrl, description, position and thumbImageUrl. read()
     * consumes them in this exact order, so any change here must be mirrored there.
     */
    public static void write(UiNearbyImageItem item, Parcel parcel, int flags, l.d.a_2 identityMap) {
        int identity = identityMap.a(item);
        // When an identity other than -1 comes back, only that int is written and the fields are
        // skipped.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.b(item));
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
        return 0;
    }

    @Override
    public UiNearbyImageItem getParcel() {
        return uiNearbyImageItem;
    }

    public static final Creator<UiNearbyImageItem$$Parcelable> CREATOR = new Creator<UiNearbyImageItem$$Parcelable>() {
        @Override
        public UiNearbyImageItem$$Parcelable createFromParcel(Parcel parcel) {
            // The map is also fresh for each read, matching the fresh map used on write.
            return new UiNearbyImageItem$$Parcelable(read(parcel, new l.d.a_2()));
        }

        @Override
        public UiNearbyImageItem$$Parcelable[] newArray(int size) {
            return new UiNearbyImageItem$$Parcelable[size];
        }
    };

    public static UiNearbyImageItem read(Parcel parcel, l.d.a_2 identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.c(identity)) {
                throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UiNearbyImageItem) identityMap.b(identity);
        } else {
            // The new instance is registered under a reserved key before its fields are read, and
            // under its real identity only afterwards.
            int reservedKey = identityMap.a();
            // Uses the no-arg constructor, after which the fields are set directly in write order.
            UiNearbyImageItem item = new UiNearbyImageItem();
            identityMap.a(reservedKey, item);
            item.imageUrl = parcel.readString();
            item.description = parcel.readString();
            item.position = parcel.readInt();
            item.thumbImageUrl = parcel.readString();
            identityMap.a(identity, item);
            return item;
        }
    }
}
