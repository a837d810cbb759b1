/*
 * Keeps one ServiceInstance per URL in a static map, so later obtain calls for the same URL reuse
 * it instead of building another. Both methods synchronize on the class, so lookups and
 * registrations never interleave.
 */
package cache;

import android.content.Context;

import client.ServiceInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;

import com.snowplowanalytics.snowplow.configuration.Configuration;

import com.snowplowanalytics.snowplow.controller.TrackerController;

public class InstanceCache {

    /**
     * Keyed by the URL string exactly as passed, so two spellings of one address produce two
     * entries.
     */
    private final static Map<String, ServiceInstance> instances = new HashMap<>();
    private static ServiceInstance lastInstance;

    public static synchronized TrackerController obtain(Context context,
                                  String url,
                                  NetworkConfiguration callback,
                                  Configuration... interceptors) {

        ServiceInstance instance = instances.get(url);

        if (instance != null) {
            // Reuse the cached instance, replacing its interceptors (callback appended last)
            List<Configuration> callbackInterceptors = new ArrayList<>(Arrays.asList(interceptors));
            callbackInterceptors.add(callback);
            instance.setInterceptors(callbackInterceptors);
        } else {
            instance = new ServiceInstance(context, url, callback, Arrays.asList(interceptors));
            register(instance);
        }

        return instance.getService();
    }

    private static synchronized boolean register(ServiceInstance instance) {
        String key = instance.getUrl();
        // put returns the previous mapping, so the flag is true only when this URL already had an
        // instance.
        boolean wasEmpty = instances.put(key, instance) != null;
        // Only the first registered instance is remembered
        if (lastInstance == null) {
            lastInstance = instance;
        }
        return wasEmpty;
    }
}
