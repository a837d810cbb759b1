/*
 * Parcelable concrete UiLocation. writeToParcel stores the id, building name and location name in
 * that order, and CREATOR reads them back in the same order to rebuild the object.
 */
package location;

import android.os.Parcel;

final class ParcelableLocation extends LocationValue {
    ParcelableLocation(long id, String buildingName, String locationName) {
        super(id, buildingName, locationName);
    }
    
    public static final Creator<ParcelableLocation> CREATOR
         = new Creator<ParcelableLocation>() {
        @Override
        public ParcelableLocation createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so these reads match the write order;
            // changing either side alone puts values in the wrong fields.
            return new ParcelableLocation(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString());
        }
        
        @Override
        public ParcelableLocation[] newArray(int i) {
            return new ParcelableLocation[i];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(getId());
        parcel.writeString(getBuildingName());
        parcel.writeString(getLocationName());
    }
}
