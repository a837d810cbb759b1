/*
 * Public location type whose builder produces ParcelableLocation objects carrying an id, a
 * building name and a location name.
 */
package location;

import android.os.Parcelable;

public abstract class UiLocation implements Parcelable {
    public static UiLocation create(long id, String buildingName, String locationName) {
        // A null name throws NullPointerException from its setter before build runs.
        return builder().setId(id).setBuildingName(buildingName).setLocationName(locationName).build();
    }

    public static Builder builder() {
        return new LocationValue.BuilderImpl();
    }

    public interface Builder {
        Builder setId(long id);

        Builder setBuildingName(String buildingName);

        Builder setLocationName(String locationName);

        UiLocation build();
    }

    public abstract long getId();

    public abstract String getBuildingName();

    public abstract String getLocationName();

    /**
     * Both helpers just return the matching getter's value.
     */
    public String locationLabel() {
        return getLocationName();
    }

    public long idValue() {
        return getId();
    }
}
