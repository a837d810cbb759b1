/*
 * Reads a RemoteViewsParcelable from a parcel by scanning SafeParcelable field headers up to the
 * object's end offset. Ids 1 to 4 fill strings, ints, RemoteViews and bytes in turn, and any other
 * id is skipped. Fields missing from the parcel stay null in the constructed result.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoteViewsParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] strings = null;
        byte[] bytes = null;
        RemoteViews remoteViews = null;
        int[] ints = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Dispatches on the id: 1 is strings, 2 is ints, 3 is RemoteViews and 4 is bytes. A
            // header with id 7, for example, fails all four tests and is skipped by its encoded
            // length.
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                        }
                    } else {
                        // RemoteViews.CREATOR supplies the deserializer for the nested parcelable
                        // in field 3.
                        remoteViews = SafeParcelReader.createParcelable(parcel, header, RemoteViews.CREATOR);
                    }
                } else {
                    ints = SafeParcelReader.createIntArray(parcel, header);
                }
            } else {
                strings = SafeParcelReader.createStringArray(parcel, header);
            }
        }
        // Checks that the read position landed on the end offset before the four values are handed
        // to the constructor.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RemoteViewsParcelable(strings, ints, remoteViews, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RemoteViewsParcelable[i];
    }
}
