package com.snowplowanalytics.snowplow.configuration;

/**
 * Stand-in for the Snowplow Android tracker's Configuration: marks the parts a tracker is built
 * from.
 */
public interface Configuration {
}
