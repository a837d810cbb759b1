package com.snowplowanalytics.snowplow.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Snowplow Android tracker's ScreenView event: the name of the screen shown, with
 * a fresh id.
 */
public class ScreenView extends AbstractEvent {

    public final String name;
    public final String id;

    public ScreenView(String name) {
        this.name = name;
        this.id = UUID.randomUUID().toString();
    }

    @Override
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("name", name);
        payload.put("id", id);
        return payload;
    }
}
