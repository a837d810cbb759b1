/*
 * Holds a log event's fields in one mutable map seeded with level and message; withField replaces
 * any same key and returns this event for chaining.
 */
package app.logging;

import java.util.HashMap;
import java.util.Map;

public class LogEvent {
    private Map<String, Object> fields = new HashMap<>();

    public LogEvent(String level, String message) {
        fields.put("log_level", level);
        fields.put("log_message", message);
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    public LogEvent withField(String key, Object value) {
        fields.put(key, value);
        return this;
    }
}
