package com.snowplowanalytics.snowplow.controller;

/**
 * Stand-in for the Snowplow Android tracker's SubjectController: who and where the user is, added
 * to every tracked event.
 */
public class SubjectController {

    private String userId;
    private String networkUserId;
    private String language;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNetworkUserId() {
        return networkUserId;
    }

    public void setNetworkUserId(String networkUserId) {
        this.networkUserId = networkUserId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
