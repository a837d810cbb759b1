package app.analytics.events;

import java.util.HashMap;

import le.b_2;

public class ApplicationLifecycleEvent extends b_2 {

    private final HashMap<String, Object> data;

    public ApplicationLifecycleEvent(boolean isVisible) {
        // Iglu schema URI that identifies this event's data.
        super("iglu:com.snowplowanalytics.mobile/application_lifecycle/jsonschema/1-0-0");
        this.data = new HashMap<>();

        data.put("isVisible", isVisible);

        b(data);
    }

    public ApplicationLifecycleEvent withIndex(Integer index) {
        if (index != null) {
            data.put("index", index);
        }

        // b gets the map again even when index is null and nothing changed.
        b(data);

        return this;
    }
}
