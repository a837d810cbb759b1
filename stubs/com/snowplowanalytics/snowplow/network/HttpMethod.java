package com.snowplowanalytics.snowplow.network;

/**
 * Stand-in for the Snowplow Android tracker's HttpMethod (tracker 2.x/3.x is not served here):
 * how events would be sent to the collector.
 */
public enum HttpMethod {
    GET,
    POST
}
