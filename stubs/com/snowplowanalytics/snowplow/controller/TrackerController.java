/*
 * Only appId is read from the configurations; a SessionConfiguration and the other
 * TrackerConfiguration switches have no effect here, unlike the Snowplow tracker, which applies
 * them.
 */
package com.snowplowanalytics.snowplow.controller;

import android.util.Log;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.LogLevel;

/**
 * Stand-in for the Snowplow Android tracker's TrackerController (tracker 2.x/3.x is not served
 * here). Tracked events are kept in memory, newest last, and logged; nothing is sent to a
 * collector.
 */
public class TrackerController {

    private static final String TAG = "SnowplowTracker";

    private final String namespace;
    private final NetworkConfiguration network;
    private final SubjectController subject = new SubjectController();
    private final List<Event> tracked = new ArrayList<>();
    private String appId;
    private LogLevel logLevel = LogLevel.OFF;

    public TrackerController(String namespace, NetworkConfiguration network, List<Configuration> configurations) {
        this.namespace = namespace;
        this.network = network;
        if (configurations != null) {
            for (Configuration configuration : configurations) {
                if (configuration instanceof TrackerConfiguration) {
                    appId = ((TrackerConfiguration) configuration).appId;
                }
            }
        }
    }

    public void track(Event event) {
        synchronized (tracked) {
            tracked.add(event);
        }
        if (logLevel == LogLevel.DEBUG || logLevel == LogLevel.VERBOSE) {
            Log.d(TAG, namespace + " (" + appId + "): " + event);
        }
    }

    /** Every event tracked so far, oldest first. */
    public List<Event> getTrackedEvents() {
        synchronized (tracked) {
            return Collections.unmodifiableList(new ArrayList<>(tracked));
        }
    }

    public SubjectController getSubject() {
        return subject;
    }

    public String getNamespace() {
        return namespace;
    }

    public NetworkConfiguration getNetwork() {
        return network;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
