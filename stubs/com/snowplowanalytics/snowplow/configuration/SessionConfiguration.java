package com.snowplowanalytics.snowplow.configuration;

import model.TimeMeasure;

/**
 * Stand-in for the Snowplow Android tracker's SessionConfiguration: how long a session lasts
 * without events in the foreground and in the background.
 */
public class SessionConfiguration implements Configuration {

    public final TimeMeasure foregroundTimeout;
    public final TimeMeasure backgroundTimeout;

    public SessionConfiguration(TimeMeasure foregroundTimeout, TimeMeasure backgroundTimeout) {
        this.foregroundTimeout = foregroundTimeout;
        this.backgroundTimeout = backgroundTimeout;
    }
}
