/*
 * Holds one tracker session's identifiers, index, user id and storage mechanism, and implements
 * the tracker State interface. The constructor copies every field into a string-keyed attributes
 * map. fromMap rebuilds an instance from such a map, so the two must agree on key names and value
 * types.
 */
package app.analytics;

import com.snowplowanalytics.snowplow.internal.tracker.State;

import java.util.HashMap;
import java.util.Map;

public class SessionInfo implements State {

    private final String firstEventId;
    private final String firstEventTimestamp;
    private final String previousSessionId;
    private final String sessionId;
    private final int sessionIndex;
    /**
     * Filled once in the constructor, with each field stored under its own name; previousSessionId
     * may be stored as a null value.
     */
    private final Map<String, Object> attributes;
    private final String userId;
    private final String storageMechanism;

    public SessionInfo(String firstEventId,
                String firstEventTimestamp,
                String sessionId,
                String previousSessionId,
                int sessionIndex,
                String userId,
                String storageMechanism) {
        this.firstEventId = firstEventId;
        this.firstEventTimestamp = firstEventTimestamp;
        this.sessionId = sessionId;
        this.previousSessionId = previousSessionId;
        this.sessionIndex = sessionIndex;
        this.userId = userId;
        this.storageMechanism = storageMechanism;
        this.attributes = new HashMap<>();
        attributes.put("firstEventId", firstEventId);
        attributes.put("firstEventTimestamp", firstEventTimestamp);
        attributes.put("sessionId", sessionId);
        attributes.put("previousSessionId", previousSessionId);
        attributes.put("sessionIndex", sessionIndex);
        attributes.put("userId", userId);
        attributes.put("storageMechanism", storageMechanism);
    }

    /**
     * Reverses the attributes map and returns null, without throwing, when any required key is
     * absent or has the wrong type. Only previousSessionId is optional and falls back to null.
     * Example: a map whose sessionIndex is the Long 3L rather than the Integer 3 yields null,
     * because only an Integer passes the check.
     */
    public static SessionInfo fromMap(Map<String, Object> map) {
        String firstEventId;
        String firstEventTimestamp;
        String sessionId;
        String previousSessionId;
        int sessionIndex;
        String userId;
        String storageMechanism;

        Object object = map.get("firstEventId");
        if (!(object instanceof String)) return null;
        else firstEventId = (String) object;

        object = map.get("firstEventTimestamp");
        if (!(object instanceof String)) return null;
        else firstEventTimestamp = (String) object;

        object = map.get("sessionId");
        if (!(object instanceof String)) return null;
        else sessionId = (String)object;

        object = map.get("previousSessionId");
        if (!(object instanceof String)) previousSessionId = null;
        else previousSessionId = (String) object;

        object = map.get("sessionIndex");
        if (!(object instanceof Integer)) return null;
        else sessionIndex = (int) object;

        object = map.get("userId");
        if (!(object instanceof String)) return null;
        else userId = (String) object;

        object = map.get("storageMechanism");
        if (!(object instanceof String)) return null;
        else storageMechanism = (String) object;

        // Arguments follow the constructor's order, where sessionId comes before
        // previousSessionId; swapping them would still compile because both are Strings.
        return new SessionInfo(firstEventId, firstEventTimestamp, sessionId, previousSessionId, sessionIndex, userId, storageMechanism);
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSessionIndex() {
        return sessionIndex;
    }

    /**
     * Returns the internal map itself, so a caller's changes alter what later callers see, while
     * the typed getters keep the original values.
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getStorageMechanism() {
        return storageMechanism;
    }

    public String getUserId() {
        return userId;
    }
}
