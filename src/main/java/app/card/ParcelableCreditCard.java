/*
 * Makes cards travel through Android Parcels: writeToParcel writes id, name, lastFour, the two
 * flags as 1 or 0, then imageResId, and CREATOR reads them back in that same order.
 */
package app.card;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCreditCard extends BaseCreditCard {

    public static final Parcelable.Creator<ParcelableCreditCard> CREATOR = new Parcelable.Creator<ParcelableCreditCard>() {

        @Override
        public ParcelableCreditCard createFromParcel(final Parcel in) {
            // Reads must keep the write order; any int other than 1 reads as false, and a null
            // string from the parcel makes the superclass constructor throw.
            return new ParcelableCreditCard(in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt());
        }

        @Override
        public ParcelableCreditCard[] newArray(int size) {
            return new ParcelableCreditCard[size];
        }
    };

    ParcelableCreditCard(final long id,
                         final String name,
                         final String lastFour,
                         final boolean defaultCard,
                         final boolean isEditing,
                         final int imageResId) {
        super(id, name, lastFour, defaultCard, isEditing, imageResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getName());
        dest.writeString(getLastFour());
        // Booleans are stored as ints, 1 for true and 0 for false, matching the == 1 tests in
        // createFromParcel.
        dest.writeInt(isDefaultCard() ? 1 : 0);
        dest.writeInt(isEditing() ? 1 : 0);
        dest.writeInt(getImageResId());
    }

}
