/*
 * Describes the client device to the server: id, name and OS version come from the caller, while
 * the constructor fixes the platform to "Android".
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class DeviceRequest {
    private final String deviceId;
    private final String devicePlatform;
    private final String deviceName;
    private final String osVersion;

    public DeviceRequest(String deviceId, String deviceName, String osVersion) {
        this.deviceId = deviceId;
        this.devicePlatform = "Android";
        this.deviceName = deviceName;
        this.osVersion = osVersion;
    }
}
