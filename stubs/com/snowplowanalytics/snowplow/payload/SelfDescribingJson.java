package com.snowplowanalytics.snowplow.payload;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Snowplow Android tracker's SelfDescribingJson: a JSON schema URI with its data.
 */
public class SelfDescribingJson {

    private String schema;
    private Object data;

    public SelfDescribingJson(String schema) {
        this(schema, new HashMap<String, Object>());
    }

    public SelfDescribingJson(String schema, Object data) {
        this.schema = schema;
        this.data = data;
    }

    public SelfDescribingJson setSchema(String schema) {
        this.schema = schema;
        return this;
    }

    public SelfDescribingJson setData(Object data) {
        this.data = data;
        return this;
    }

    public String getSchema() {
        return schema;
    }

    public Object getData() {
        return data;
    }

    /**
     * The JSON object as sent: {"schema": ..., "data": ...}.
     */
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("schema", schema);
        map.put("data", data);
        return map;
    }

    @Override
    public String toString() {
        // Gives Java map notation such as {schema=..., data=...}, not the JSON text the Snowplow
        // class prints.
        return getMap().toString();
    }
}
