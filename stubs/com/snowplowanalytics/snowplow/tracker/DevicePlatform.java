package com.snowplowanalytics.snowplow.tracker;

/**
 * Stand-in for the Snowplow Android tracker's DevicePlatform: the platform events are stamped with.
 */
public enum DevicePlatform {
    Web,
    Mobile,
    Desktop,
    ServerSideApp,
    General,
    ConnectedTV,
    InternetOfThings
}
