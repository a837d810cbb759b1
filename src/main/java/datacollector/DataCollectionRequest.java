package datacollector;

import java.util.HashMap;

/**
 * Setters return this for chaining. Unset fields stay null, and sandbox stays false.
 */
public class DataCollectionRequest {

    private String sessionId;
    private String correlationId;
    private boolean sandbox;
    private HashMap<String, String> additionalData;

    public HashMap<String, String> getAdditionalData() {
        return additionalData;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    /**
     * Stores the map itself, so later changes by the caller are seen here.
     */
    public DataCollectionRequest setAdditionalData(HashMap<String, String> additionalData) {
        this.additionalData = additionalData;
        return this;
    }

    public DataCollectionRequest setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public DataCollectionRequest setCorrelationId(String correlationId) {
        // Keeps at most the first 32 characters. A null argument throws NullPointerException.
        this.correlationId = correlationId.substring(0, Math.min(correlationId.length(), 32));
        return this;
    }

    public DataCollectionRequest setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
        return this;
    }
}
