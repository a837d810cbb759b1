package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.network.HttpMethod;

/**
 * Stand-in for the Snowplow Android tracker's NetworkConfiguration: the collector endpoint and the
 * method events would be sent with. The stand-in tracker sends nothing.
 */
public class NetworkConfiguration implements Configuration {

    private final String endpoint;
    private final HttpMethod method;

    public NetworkConfiguration(String endpoint, HttpMethod method) {
        this.endpoint = endpoint;
        this.method = method;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public HttpMethod getMethod() {
        return method;
    }
}
