package com.snowplowanalytics.snowplow.event;

import java.util.Map;

/**
 * Stand-in for the Snowplow Android tracker's Event: what a tracker tracks.
 */
public interface Event {

    /** The event's own fields, by name. */
    Map<String, Object> getDataPayload();

    /** When the event really happened (epoch ms), or null for "when tracked". */
    Long getTrueTimestamp();
}
