/*
 * Carries a single byte array across Binder in SafeParcelable format as field 2. It uses the same
 * layout as ByteArrayParcelable, paired with BytesParcelableCreator.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BytesParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BytesParcelable> CREATOR = new BytesParcelableCreator();
    /**
     * Null when the creator read a parcel that had no field 2.
     */
    private byte[] data;

    public BytesParcelable(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, this.data, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    BytesParcelable() {
        // Gives the package-private default a non-null empty array instead of null.
        this(new byte[0]);
    }
}
