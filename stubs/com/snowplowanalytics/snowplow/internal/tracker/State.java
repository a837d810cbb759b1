package com.snowplowanalytics.snowplow.internal.tracker;

/**
 * Stand-in for the Snowplow Android tracker's State: a piece of tracker state (e.g. the session).
 */
public interface State {
}
