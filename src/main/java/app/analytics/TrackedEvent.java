/*
 * Describes an event by its name, a predicate over a key-value map, and an associated tracker
 * state snapshot.
 */
package app.analytics;

import com.snowplowanalytics.snowplow.internal.tracker.TrackerStateSnapshot;

import java.util.Map;

public interface TrackedEvent {
  String getName();

  boolean matches(Map<String, Object> map);

  TrackerStateSnapshot getState();
}
