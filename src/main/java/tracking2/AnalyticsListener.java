/*
 * Contract for one analytics backend. AnalyticsTracker forwards each call to every registered
 * implementation. Through isTrackingDisabled an implementation can have user ids skipped and
 * labels replaced by null. trackEventWithParams takes numbered custom dimensions as an
 * Integer-keyed map.
 */
package tracking2;

import java.util.Map;

public interface AnalyticsListener {

  boolean isTrackingDisabled();

  void setUserName(String username);

  void setUserId(String userid);

  void setLocale(String locale);

  void setScreenName(String title);

  void trackEventWithLabel(String category, String event, String label);

  void trackEvent(String category, String event, String label, Long value);

  void trackMetric(String category, String event, Long value);

  void trackEventWithParams(String category, String event, String label, Long value, Map<Integer, String> keyValuePairs, String dimensionIndex);

  void setProperty(String key, String value);

  void setAppVersion(String deviceUsername);
}
