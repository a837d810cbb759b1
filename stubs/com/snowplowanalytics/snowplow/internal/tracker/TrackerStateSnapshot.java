package com.snowplowanalytics.snowplow.internal.tracker;

/**
 * Stand-in for the Snowplow Android tracker's TrackerStateSnapshot: the tracker's states when an
 * event was tracked, by name.
 */
public interface TrackerStateSnapshot {

    State getState(String stateIdentifier);
}
