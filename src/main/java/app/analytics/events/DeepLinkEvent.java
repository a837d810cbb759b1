package app.analytics.events;

import java.util.HashMap;

import le.b_2;

public class DeepLinkEvent extends b_2 {

    private final HashMap<String, Object> data;

    public DeepLinkEvent(String url) {
        // Iglu schema URI that identifies this event's data.
        super("iglu:com.snowplowanalytics.mobile/deep_link/jsonschema/1-0-0");
        this.data = new HashMap<>();

        // The url is stored before b receives the map.
        data.put("url", url);

        b(data);
    }

    public String getReferrer() {
        return (String) data.get("referrer");
    }

    public String getUrl() {
        return (String) data.get("url");
    }

    public DeepLinkEvent withReferrer(String referrer) {
        if (referrer != null) {
            data.put("referrer", referrer);
        }

        // b gets the map again even when referrer is null and nothing changed.
        b(data);

        return this;
    }
}
