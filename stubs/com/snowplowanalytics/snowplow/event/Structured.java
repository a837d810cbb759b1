package com.snowplowanalytics.snowplow.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Snowplow Android tracker's Structured event: category and action, with an
 * optional label, property and value.
 */
public class Structured extends AbstractEvent {

    public final String category;
    public final String action;
    public String label;
    public String property;
    public Double value;

    public Structured(String category, String action) {
        this.category = category;
        this.action = action;
    }

    @Override
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("se_ca", category);
        payload.put("se_ac", action);
        if (label != null) payload.put("se_la", label);
        if (property != null) payload.put("se_pr", property);
        if (value != null) payload.put("se_va", value);
        return payload;
    }
}
