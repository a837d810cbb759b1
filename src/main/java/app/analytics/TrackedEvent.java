package app.analytics;

import tracker.StateSnapshot;

import java.util.Map;

/**
 * An event that a tracker can test against a map of values and report state for.
 */
public interface TrackedEvent {
  String getName();

  /**
   * Predicate over the given map. Implementations decide which keys matter.
   */
  boolean matches(Map<String, Object> map);

  StateSnapshot getState();
}
