package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelFieldWriter;
import parcel.ParcelableBase;

public final class ByteArrayParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ByteArrayParcelableCreator();
    private byte[] data;

    public ByteArrayParcelable(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelFieldWriter.beginObject(parcel);
        // Field id 2 must match the id the creator reads back, since other ids are skipped on
        // read.
        ParcelFieldWriter.writeByteArray(parcel, 2, this.data, false);
        ParcelFieldWriter.endObject(parcel, start);
    }

    ByteArrayParcelable() {
        // The no-argument form starts with an empty array, not null.
        this(new byte[0]);
    }
}
