package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.tracker.DevicePlatform;

/**
 * Stand-in for the Snowplow Android tracker's TrackerConfiguration: app id and the switches the
 * app sets.
 */
public class TrackerConfiguration implements Configuration {

    public String appId;
    public DevicePlatform devicePlatform = DevicePlatform.Mobile;
    public boolean base64encoding = true;
    public boolean geoLocationContext;
    public boolean sessionContext = true;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }
}
