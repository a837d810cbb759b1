/*
 * Holds the inputs that DataCollector.collectData reads. The application GUID and the beacon flag
 * go into the MagnesSettings, while the client metadata ID and the additional data are passed to
 * collectAndSubmit.
 */
package datacollector;

import java.util.HashMap;

/**
 * Setters return this for chaining. Unset fields stay null, and disableBeacon stays false.
 */
public class DataCollectionRequest {

    private String applicationGuid;
    private String clientMetadataId;
    private boolean disableBeacon;
    private HashMap<String, String> additionalData;

    public HashMap<String, String> getAdditionalData() {
        return additionalData;
    }

    public String getApplicationGuid() {
        return applicationGuid;
    }

    public String getClientMetadataId() {
        return clientMetadataId;
    }

    public boolean isDisableBeacon() {
        return disableBeacon;
    }

    public DataCollectionRequest setAdditionalData(HashMap<String, String> additionalData) {
        // Keeps the caller's map by reference, not a copy, so later changes to that map are seen
        // by this request.
        this.additionalData = additionalData;
        return this;
    }

    public DataCollectionRequest setApplicationGuid(String applicationGuid) {
        this.applicationGuid = applicationGuid;
        return this;
    }

    public DataCollectionRequest setClientMetadataId(String clientMetadataId) {
        // Keeps at most the first 32 characters: a 40-character ID becomes its first 32, and a
        // 10-character one is kept whole. A null argument throws NullPointerException.
        this.clientMetadataId = clientMetadataId.substring(0, Math.min(clientMetadataId.length(), 32));
        return this;
    }

    public DataCollectionRequest setDisableBeacon(boolean disableBeacon) {
        this.disableBeacon = disableBeacon;
        return this;
    }
}
