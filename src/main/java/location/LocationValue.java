/*
 * Immutable value implementation of UiLocation, plus its builder. The constructor rejects null
 * names, and equals and hashCode compare the id and both names. BuilderImpl collects the three
 * properties, reports any left unset, then creates a ParcelableLocation.
 */
package location;

abstract class LocationValue extends UiLocation {
    LocationValue(long id, String buildingName, String locationName) {
        this.id = id;
        // buildingName is checked before locationName, so when both are null the message names
        // buildingName.
        if (buildingName == null) {
            throw new NullPointerException("Null buildingName");
        } else {
            this.buildingName = buildingName;
            if (locationName == null) {
                throw new NullPointerException("Null locationName");
            } else {
                this.locationName = locationName;
            }
        }
    }
    
    private final long id;
    private final String buildingName;
    private final String locationName;
    
    @Override
    public String getBuildingName() {
        return buildingName;
    }
    
    @Override
    public long getId() {
        return id;
    }
    
    @Override
    public String getLocationName() {
        return locationName;
    }
    
    @Override
    public String toString() {
        return "UiLocation{id=" + id + ", buildingName=" + buildingName + ", locationName=" + locationName + "}";
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any UiLocation and reads its fields through the getters, not only other
        // LocationValue instances.
        if (o instanceof UiLocation) {
            UiLocation that = (UiLocation) o;
            return this.id == that.getId()
                     && this.buildingName.equals(that.getBuildingName())
                     && this.locationName.equals(that.getLocationName());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit id into 32 bits by xoring its high and low halves. For id 5 the high
        // half is 0, giving 5, and 1000003 ^ 5 is 1000006.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= buildingName.hashCode();
        h$ *= 1000003;
        h$ ^= locationName.hashCode();
        return h$;
    }
    
    static class BuilderImpl implements Builder {
        /**
         * The id is a boxed Long so that null can mean it was never set; a primitive would default
         * to 0 and hide the omission.
         */
        private Long id;
        private String buildingName;
        private String locationName;
        
        BuilderImpl() {
        }
        
        @Override
        public Builder setId(long id) {
            this.id = id;
            return this;
        }
        
        @Override
        public Builder setBuildingName(String buildingName) {
            if (buildingName == null) {
                throw new NullPointerException("Null buildingName");
            }
            this.buildingName = buildingName;
            return this;
        }
        
        @Override
        public Builder setLocationName(String locationName) {
            if (locationName == null) {
                throw new NullPointerException("Null locationName");
            }
            this.locationName = locationName;
            return this;
        }
        
        @Override
        public UiLocation build() {
            // Collects every absent property before failing; with only id set, the message is
            // "Missing required properties: buildingName locationName".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (buildingName == null) {
                missing += " buildingName";
            }
            if (locationName == null) {
                missing += " locationName";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Both names were null-checked in the setters, so the constructor's own checks pass
            // here.
            return new ParcelableLocation(
                id,
                buildingName,
                locationName);
        }
    }
}
