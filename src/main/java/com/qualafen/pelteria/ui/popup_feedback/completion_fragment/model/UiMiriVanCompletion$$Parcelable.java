/*
 * Moves a UiMiriVanCompletion through a Parcel and shares repeated instances by key. write puts an
 * int key in the IdentityCollection first and then the fields. read looks that key up and either
 * returns the instance it already built or builds a new one and registers it. CREATOR and
 * writeToParcel each start a fresh IdentityCollection, so sharing reaches only within one write or
 * one read.
 */
package com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a UiMiriVanCompletion through a Parcel: identity, then imageResId, title, description.
 * read takes the values in write's order.
 */
public class UiMiriVanCompletion$$Parcelable implements Parcelable, ParcelWrapper<UiMiriVanCompletion> {

    private UiMiriVanCompletion uiMiriVanCompletion;

    public static final Creator<UiMiriVanCompletion$$Parcelable> CREATOR = new Creator<UiMiriVanCompletion$$Parcelable>() {
        @Override
        public UiMiriVanCompletion$$Parcelable createFromParcel(Parcel parcel) {
            return new UiMiriVanCompletion$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UiMiriVanCompletion$$Parcelable[] newArray(int size) {
            return new UiMiriVanCompletion$$Parcelable[size];
        }
    };

    public UiMiriVanCompletion$$Parcelable(UiMiriVanCompletion uiMiriVanCompletion) {
        this.uiMiriVanCompletion = uiMiriVanCompletion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(uiMiriVanCompletion, parcel, flags, new IdentityCollection());
    }

    /**
     * If the same completion is written twice with one identityMap, the first write puts the new
     * key, imageResId and two strings, and the second puts only the key. getKey returns -1 for an
     * instance it hasn't seen.
     */
    public static void write(UiMiriVanCompletion completion, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(completion);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(completion));
            parcel.writeInt(completion.imageResId);
            parcel.writeString(completion.title);
            parcel.writeString(completion.description);
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public UiMiriVanCompletion getParcel() {
        return uiMiriVanCompletion;
    }

    /**
     * A key that is already known returns the instance built for it. A key that is known but still
     * reserved means the instance is still being built, so reading cannot go on. Otherwise a slot
     * is reserved, an empty completion is registered there, the fields are read in write's order
     * (int, then two strings), and the instance is stored under its key.
     */
    public static UiMiriVanCompletion read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        UiMiriVanCompletion completion = new UiMiriVanCompletion();
        identityMap.put(reservation, completion);
        completion.imageResId = parcel.readInt();
        completion.title = parcel.readString();
        completion.description = parcel.readString();
        identityMap.put(identity, completion);
        return completion;
    }
}
