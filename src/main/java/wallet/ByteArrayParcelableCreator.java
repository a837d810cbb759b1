/*
 * Rebuilds a ByteArrayParcelable from a SafeParcelable-format parcel. It walks the field headers
 * up to the object's end offset, keeps field 2 as the byte array and skips every other field id.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteArrayParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        // The end offset comes from the header validation above, and each branch moves the read
        // position past exactly one field.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 2 appears twice, the later copy overwrites the earlier one.
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        // Checks that the read position finished on the object's end offset before the result is
        // built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ByteArrayParcelable(bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ByteArrayParcelable[i];
    }
}
