/*
 * Bundles a string array, an int array, a RemoteViews and a byte array for Binder transfer in
 * SafeParcelable format as field ids 1 to 4. RemoteViewsParcelableCreator reads them back by
 * switching on each field id, so the reader does not depend on the order in which fields are
 * written.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class RemoteViewsParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RemoteViewsParcelable> CREATOR = new RemoteViewsParcelableCreator();
    private String[] strings;
    private int[] ints;
    private RemoteViews views;
    /**
     * Any of these four fields may be null when the creator found no matching field id in the
     * parcel.
     */
    private byte[] bytes;

    public RemoteViewsParcelable(String[] strings, int[] ints, RemoteViews remoteViews, byte[] bytes) {
        this.strings = strings;
        this.ints = ints;
        this.views = remoteViews;
        this.bytes = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringArray(parcel, 1, this.strings, false);
        SafeParcelWriter.writeIntArray(parcel, 2, this.ints, false);
        // Passes the caller's write flags on so that RemoteViews serializes itself with them.
        SafeParcelWriter.writeParcelable(parcel, 3, this.views, i, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.bytes, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Leaves all four fields null.
     */
    private RemoteViewsParcelable() {
    }
}
