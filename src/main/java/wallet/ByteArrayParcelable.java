/*
 * Wraps one byte array so it can cross a Binder boundary in SafeParcelable format, written as
 * field 2. ByteArrayParcelableCreator reads that same field id back into a new instance.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ByteArrayParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ByteArrayParcelableCreator();
    /**
     * Null when the creator read a parcel that had no field 2.
     */
    private byte[] data;

    public ByteArrayParcelable(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, this.data, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    ByteArrayParcelable() {
        // Gives the package-private default a non-null empty array instead of null.
        this(new byte[0]);
    }
}
