/*
 * Describes a new client session: device identity and platform, OS version, push registration ids,
 * app id, and feature flags packed into a single int.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class SessionRequest {
    private String deviceId;
    private String devicePlatform;
    private String deviceName;
    private String osVersion;
    private String pushId;
    private String pushProviderId;
    private String appId;
    private int featureFlags;

    /**
     * Unlike DeviceRequest, the platform is passed in here rather than fixed, so each caller must
     * supply it; the values are stored unchanged.
     */
    public SessionRequest(String deviceId, String devicePlatform, String deviceName, String osVersion, String pushId, String pushProviderId, String appId, int featureFlags) {
        this.deviceId = deviceId;
        this.devicePlatform = devicePlatform;
        this.deviceName = deviceName;
        this.osVersion = osVersion;
        this.pushId = pushId;
        this.pushProviderId = pushProviderId;
        this.appId = appId;
        this.featureFlags = featureFlags;
    }
}
