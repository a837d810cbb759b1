package app.analytics.events;

import java.util.HashMap;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

public class DeepLinkEvent extends SelfDescribingJson {

    private final HashMap<String, Object> data;

    public DeepLinkEvent(String url) {
        // Iglu schema URI that identifies this event's data.
        super("iglu:com.snowplowanalytics.mobile/deep_link/jsonschema/1-0-0");
        this.data = new HashMap<>();

        // The url is stored before setData receives the map.
        data.put("url", url);

        setData(data);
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

        // setData gets the map again even when referrer is null and nothing changed.
        setData(data);

        return this;
    }
}
