package client;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.ArrayList;
import java.util.List;

/**
 * One tracker service cached by InstanceCache under its URL (the tracker's namespace): builds the
 * tracker from the network configuration and the other configurations, and builds it again when
 * they are replaced.
 */
public class ServiceInstance {

    private final Context context;
    private final String url;
    private NetworkConfiguration network;
    private List<Configuration> configurations;
    private TrackerController service;

    public ServiceInstance(Context context, String url, NetworkConfiguration network,
                           List<Configuration> configurations) {
        this.context = context;
        this.url = url;
        this.network = network;
        this.configurations = new ArrayList<>(configurations);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Replaces the configurations; a network configuration among them replaces the current one.
     * The next getService builds a new tracker from them.
     */
    public synchronized void setInterceptors(List<? extends Configuration> interceptors) {
        List<Configuration> others = new ArrayList<>();
        for (Configuration configuration : interceptors) {
            if (configuration instanceof NetworkConfiguration) {
                network = (NetworkConfiguration) configuration;
            } else {
                others.add(configuration);
            }
        }
        configurations = others;
        service = null;
    }

    public synchronized TrackerController getService() {
        if (service == null) {
            service = new TrackerController(url, network, configurations);
        }
        return service;
    }
}
