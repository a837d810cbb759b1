/*
 * Forwards app analytics calls to a Snowplow tracker as structured events and screen views.
 * Setters store identifier strings in fields. trackEvent, trackEventWithLabel and trackMetric
 * attach those identifiers to each event's property as Gson JSON, while trackEventWithParams first
 * merges them with remapped caller parameters. Every method that uses the tracker returns early
 * when it is null, so an instance built without one does nothing, but the plain field setters
 * still record values.
 */
package analytics;

import android.text.TextUtils;

import com.snowplowanalytics.snowplow.event.ScreenView;
import com.snowplowanalytics.snowplow.event.Structured;

import com.google.gson.Gson;

import app.password.validation.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

import tracking2.AnalyticsListener;
import com.snowplowanalytics.snowplow.controller.TrackerController;

public class AnalyticsTracker implements AnalyticsListener {
    private final TrackerController tracker;
    private final Gson eventFactory;

    private String accountId;
    private String deviceId;
    private String placementId;

    public AnalyticsTracker(Gson eventFactory, TrackerController tracker) {
        this.tracker = tracker;
        this.eventFactory = eventFactory;
    }

    /**
     * Keeps only entries whose integer key is 11, 6, 4 or 3 and renames them to did, cid, eid and
     * vid; every other key is dropped. For example, {11:"a", 4:"b", 99:"c"} becomes {did:"a",
     * eid:"b"}. The argument must be non-null, because its keySet is read directly.
     */
    private Map<String, String> convertEventKeys(Map<Integer, String> eventKeys) {
        Map<String, String> convertedParams = new HashMap<>();
        for (int dimensionKey : eventKeys.keySet()) {
            switch (dimensionKey) {
                case 11:
                    convertedParams.put("did", eventKeys.get(dimensionKey));
                    break;
                case 6:
                    convertedParams.put("cid", eventKeys.get(dimensionKey));
                    break;
                case 4:
                    convertedParams.put("eid", eventKeys.get(dimensionKey));
                    break;
                case 3:
                    convertedParams.put("vid", eventKeys.get(dimensionKey));
                    break;
            }
        }
        return convertedParams;
    }

    /**
     * Builds a fresh map on each call and adds aid, did and phid only when StringUtils.isEmpty
     * reports the matching field as non-empty, so unset identifiers are left out instead of being
     * serialized.
     */
    private Map<String, String> buildIdentifiers() {
        Map<String, String> identifiers = new HashMap<>();
        if (!StringUtils.isEmpty(accountId))
            identifiers.put("aid", accountId);

        if (!StringUtils.isEmpty(deviceId))
            identifiers.put("did", deviceId);

        if (!StringUtils.isEmpty(placementId))
            identifiers.put("phid", placementId);
        return identifiers;
    }

    private String encodeIdentifiers() {
        return eventFactory.toJson(buildIdentifiers());
    }

    @Override
    public void setUserId(String userId) {
        // The value goes into placementId and is sent under the phid key; it is not set as the
        // Snowplow subject user id.
        placementId = userId;
    }

    @Override
    public void trackEvent(String category, String action, String label, Long value) {
        if (tracker == null) {
            return;
        }

        Structured eventBuilder = new Structured(category, action);
        // The Long is widened to Double for the Snowplow event; a null value stays null instead of
        // being unboxed.
        eventBuilder.value = value == null ? null : Double.valueOf(value);
        eventBuilder.label = label;
        eventBuilder.trueTimestamp(DateTime.now().getMillis());
        eventBuilder.property = encodeIdentifiers();

        tracker.track(eventBuilder);
    }

    @Override
    public void setProperty(String key, String value) {
        if (tracker == null){
            return;
        }

        // The key becomes the event category and the value becomes its action, with no label,
        // timestamp or identifiers attached.
        tracker.track(new Structured(key, value));
    }

    @Override
    public void setAppVersion(String appVersion) {
        // Stored in deviceId, so later events carry it under the did key.
        deviceId = appVersion;
    }

    @Override
    public void setLocale(String locale) {
        if (tracker != null) {
            tracker.getSubject().setLanguage(locale);
        }
    }

    @Override
    public void trackEventWithLabel(String category, String action, String label) {
        if (tracker == null) {
            return;
        }

        Structured eventBuilder = new Structured(category, action);
        eventBuilder.label = label;
        eventBuilder.trueTimestamp(DateTime.now().getMillis());
        eventBuilder.property = encodeIdentifiers();

        tracker.track(eventBuilder);
    }

    @Override
    public void trackEventWithParams(String category,
                                     String action,
                                     String label,
                                     Long value,
                                     Map<Integer, String> eventParams,
                                     String eventType) {

        if (tracker == null) {
            return;
        }
        Map<String, String> convertedParams = convertEventKeys(eventParams);

        if (eventType != null) {
            // Added before the identifiers are merged; none of aid, did or phid is et, so this
            // entry is never replaced.
            convertedParams.put("et", eventType);
        }

        // add IDs to params on event level
        convertedParams.putAll(buildIdentifiers());

        Structured eventBuilder = new Structured(category, action);
        eventBuilder.value = value == null ? null : Double.valueOf(value);
        eventBuilder.label = label;
        eventBuilder.trueTimestamp(DateTime.now().getMillis());
        // Identifiers were merged last, so a non-empty deviceId replaces any did taken from key
        // 11: params {11:"x"} with deviceId "y" serialize did as "y".
        eventBuilder.property = eventFactory.toJson(convertedParams);

        tracker.track(eventBuilder);
    }

    @Override
    public void setScreenName(String screenName) {
        if (tracker == null) {
            return;
        }

        // A null or empty name is tracked as Unknown, so a screen view is still sent whenever a
        // tracker exists.
        screenName = TextUtils.isEmpty(screenName) ? "Unknown" : screenName;
        tracker.track(new ScreenView(screenName));
    }

    @Override
    public boolean isTrackingDisabled() {
        // Always reports tracking as enabled, even when no tracker is present.
        return false;
    }

    @Override
    public void setUserName(String userName) {
        if (tracker != null) {
            // The same name is set as both the subject's user id and its network user id.
            tracker.getSubject().setUserId(userName);
            tracker.getSubject().setNetworkUserId(userName);
        }
    }

    @Override
    public void trackMetric(String category, String name, Long value) {
        if (tracker == null) {
            return;
        }

        Structured eventBuilder = new Structured(category, name);
        eventBuilder.value = value == null ? null : Double.valueOf(value);
        eventBuilder.trueTimestamp(DateTime.now().getMillis());
        eventBuilder.property = encodeIdentifiers();

        tracker.track(eventBuilder);
    }
}
