/*
 * Builds a self-describing analytics payload for the mobile application lifecycle schema, keeping
 * isVisible and an optional index in one map that is handed to setData again after every change.
 */
package app.analytics.events;

import java.util.HashMap;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public class ApplicationLifecycleEvent extends SelfDescribingJson {

    private final HashMap<String, Object> data;

    public ApplicationLifecycleEvent(boolean isVisible) {
        super("iglu:com.snowplowanalytics.mobile/application_lifecycle/jsonschema/1-0-0");
        this.data = new HashMap<>();

        data.put("isVisible", isVisible);

        setData(data);
    }

    /**
     * A null index leaves the map as it was; the method returns this so calls can be chained.
     */
    public ApplicationLifecycleEvent withIndex(Integer index) {
        if (index != null) {
            data.put("index", index);
        }

        // setData gets the map again even when index is null and nothing changed.
        setData(data);

        return this;
    }
}
