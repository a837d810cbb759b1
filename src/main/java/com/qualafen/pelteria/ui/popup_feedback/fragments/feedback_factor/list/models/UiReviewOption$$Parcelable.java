/*
 * Packs a UiReviewOption into an Android Parcel and rebuilds it, so the option can travel in
 * Bundles. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read. Those two methods must keep the same field order: handle, disposition,
 * name, selection flag, then an id presence marker followed by the id. The shared
 * IdentityCollection lets an instance met twice in one pass be written once and read back as a
 * single object.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UiReviewOption$$Parcelable implements Parcelable, ParcelWrapper<UiReviewOption> {
    /**
     * The wrapped option: getParcel returns it and writeToParcel serializes it.
     */
    private UiReviewOption uiReviewOption;

    public static final Parcelable.Creator<UiReviewOption$$Parcelable> CREATOR = new Parcelable.Creator<UiReviewOption$$Parcelable>() {
        public UiReviewOption$$Parcelable createFromParcel(Parcel input) {
            // Each top-level unparcel starts with a fresh IdentityCollection, just as writeToParcel does.
            return new UiReviewOption$$Parcelable(read(input, new IdentityCollection()));
        }

        public UiReviewOption$$Parcelable[] newArray(int size) {
            return new UiReviewOption$$Parcelable[size];
        }
    };

    public UiReviewOption$$Parcelable(UiReviewOption option) {
        this.uiReviewOption = option;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(uiReviewOption, parcel, flags, new IdentityCollection());
    }

    /**
     * A handle other than -1 means this instance was already written in the same pass, so only
     * that handle goes out. On the way back, read returns the earlier object for that handle.
     */
    public static void write(UiReviewOption option, Parcel parcel, int flags, IdentityCollection identityMap) {
        int handle = identityMap.getKey(option);
        if (handle != -1) {
            parcel.writeInt(handle);
            return;
        }

        // A new instance gets a fresh handle from put, written ahead of its fields so that read
        // can register the object under it.
        parcel.writeInt(identityMap.put(option));
        parcel.writeString(option.disposition);
        parcel.writeString(option.name);
        parcel.writeInt((option.isSelected ? 1 : 0));

        // The nullable Long id uses a presence marker: -1 alone for null, or 1 followed by the
        // long. For id 7 the stream holds 1 and then 7.
        if (option.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(option.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public UiReviewOption getParcel() {
        return uiReviewOption;
    }

    /**
     * Fields must be read in exactly the order write wrote them, because a mismatch shifts every
     * later value.
     */
    public static UiReviewOption read(Parcel parcel, IdentityCollection identityMap) {
        int handle = parcel.readInt();
        // A known handle returns the shared instance. A handle that is only reserved means that
        // object is still being built further up this same read, which is treated as a loop.
        if (identityMap.containsKey(handle)) {
            if (identityMap.isReserved(handle)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (UiReviewOption) identityMap.get(handle);
        }

        // The new object is registered under a reservation before its fields are read, and again
        // under the wire handle once it is complete.
        int reservation = identityMap.reserve();
        UiReviewOption option = new UiReviewOption();
        identityMap.put(reservation, option);
        option.disposition = parcel.readString();
        option.name = parcel.readString();
        option.isSelected = parcel.readInt() == 1;

        int value = parcel.readInt();
        // Any negative marker, including the -1 written for null, yields a null id; otherwise the
        // following long is read.
        option.id = value < 0 ? null : parcel.readLong();

        identityMap.put(handle, option);

        return option;

    }
}
