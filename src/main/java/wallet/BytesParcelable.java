package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelFieldWriter;
import parcel.ParcelableBase;

public final class BytesParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BytesParcelable> CREATOR = new BytesParcelableCreator();
    private byte[] data;

    public BytesParcelable(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelFieldWriter.beginObject(parcel);
        // Field id 2 must stay in step with BytesParcelableCreator, which skips every other id.
        ParcelFieldWriter.writeByteArray(parcel, 2, this.data, false);
        ParcelFieldWriter.endObject(parcel, start);
    }

    BytesParcelable() {
        // The no-argument form starts with an empty array, not null.
        this(new byte[0]);
    }
}
