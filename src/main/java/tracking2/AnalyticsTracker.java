/*
 * Forwards analytics calls to a set of AnalyticsListener backends, skipping null entries, and
 * mirrors screen views to RemoteLogger. On construction it pushes the device id (through
 * setAppVersion), the default locale, the account id and the customer name to the listeners. It
 * then registers with SessionManager, so session changes re-send the name and id and a reset
 * clears them. Listeners that report tracking disabled get no user id, and the labelled broadcast
 * methods pass them a null label.
 */
package tracking2;

import app.logging.RemoteLogger;
import app.order.session.SessionManager;

import device.info.DeviceInfoProvider;

import app.common.pair.AnalyticsEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AnalyticsTracker implements SessionManager.SessionListener, SessionManager.ResetListener {

  private Set<AnalyticsListener> listeners;
  private final RemoteLogger analytics;
  private final SessionManager session;

  public AnalyticsTracker(final Set<AnalyticsListener> listeners,
      final RemoteLogger analytics,
      final SessionManager session,
      final DeviceInfoProvider deviceInfoProvider) {
    this.listeners = listeners;
    this.analytics = analytics;
    this.session = session;
    broadcastAppVersion(deviceInfoProvider.getDeviceId());
    broadcastLocale(Locale.getDefault().toString());
    broadcastUserId(session.getAccountId());
    broadcastUserName(session.getCustomerName());
    // Registration comes after the initial broadcasts, so the first values come from this
    // constructor and later ones only from onChanged and onReset.
    session.addListener(this);
    session.addResetListener(this);
  }

  private void broadcastAppVersion(String deviceUsername) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.setAppVersion(deviceUsername);
      }
    }
  }

  private void broadcastUserId(String userid) {
    for (AnalyticsListener tracker : listeners) {
      // Disabled listeners keep whatever user id they last had; even onReset's null is not sent to
      // them.
      if (tracker != null && !tracker.isTrackingDisabled()) {
        tracker.setUserId(userid);
      }
    }
  }

  private void broadcastLocale(final String locale) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.setLocale(locale);
      }
    }
  }

  public void broadcastUserName(String username) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.setUserName(username);
      }
    }
  }

  public void broadcastProperty(String key, String value) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.setProperty(key, value);
      }
    }
  }

  public void trackScreen(final String screenName) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.setScreenName(screenName);
      }
    }
    // Logged once per call however many listeners there are, even when the set is empty.
    analytics.logInfoMessage("track_screen", new AnalyticsEvent("tracking_screen_name", screenName));
  }

  public void broadcastScreenEvent(final String category, final String event, final String label) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.trackEventWithLabel(category, event, label);
      }
    }
  }

  public void trackEvent(final String category, final String event, final String label,
      Long value, final Map<Integer, String> customEntries) {
    trackEventInternal(category, event, label, value, customEntries, -1);
  }

  public void broadcastEvent(final String category, final String event, final String label,
      Long value) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.trackEvent(category, event, label, value);
      }
    }
  }

  public void broadcastEventWithLabel(final String category, final String event,
      final String label) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        // Disabled listeners still receive the event, just with a null label, unlike
        // broadcastUserId, which skips them entirely.
        tracker.trackEventWithLabel(category, event, (tracker.isTrackingDisabled()) ? null : label);
      }
    }
  }

  public void broadcastEventWithValue(final String category, final String event,
      final String label, Long value) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.trackEvent(category, event, (tracker.isTrackingDisabled()) ? null : label, value);
      }
    }
  }

  /**
   * Only strictly positive values are added, under keys 3, 4 and 5. For example, (1700, 0, 42)
   * yields {3:"1700", 5:"42"}, and all zero or negative inputs yield an empty mutable map.
   */
  public Map<Integer, String> buildMetricParams(long deviceEventTime,
      long userTime, long timeOnScreen) {
    Map<Integer, String> paramsMap = new HashMap<>();
    if (deviceEventTime > 0) {
      paramsMap.put(3, String.valueOf(deviceEventTime));
    }
    if (userTime > 0) {
      paramsMap.put(4, String.valueOf(userTime));
    }
    if (timeOnScreen > 0) {
      paramsMap.put(5, String.valueOf(timeOnScreen));
    }
    return paramsMap;
  }

  public void broadcastMetric(String category, String event, Long value) {
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.trackMetric(category, event, value);
      }
    }
  }

  public void trackEventInternal(final String category, final String event, final String label,
      Long value, final Map<Integer, String> customEntries, Integer index) {
    // Listeners always receive null as dimensionIndex from this method, whatever index is passed.
    String factoryMap = null;
    for (AnalyticsListener tracker : listeners) {
      if (tracker != null) {
        tracker.trackEventWithParams(category, event, label, value, customEntries, factoryMap);
      }
    }
    final List<AnalyticsEvent> eventsList = new ArrayList<>();
    if (customEntries != null) {
      for (Map.Entry<Integer, String> entry : customEntries.entrySet()) {
        eventsList.add(new AnalyticsEvent(String.valueOf(entry.getKey()), entry.getValue()));
      }
    }
  }

  /**
   * A null list returns a shared immutable empty map, so callers must not add to the result in
   * that case. Otherwise later duplicate keys overwrite earlier ones; for example,
   * [(3,"a"),(3,"b")] yields {3:"b"}.
   */
  public Map<Integer, String> convertEntries(List<AbstractMap.SimpleEntry<Integer, String>> customEntries) {
    Map<Integer, String> factoryMap = Collections.emptyMap();
    if (customEntries != null) {
      factoryMap = new HashMap<>();
      for (AbstractMap.SimpleEntry<Integer, String> e : customEntries) {
        factoryMap.put(e.getKey(), e.getValue());
      }
    }
    return factoryMap;
  }

  @Override
  public void onReset() {
    // Sends null to clear the name and id that listeners held for the previous session.
    broadcastUserName(null);
    broadcastUserId(null);
  }

  @Override
  public void onChanged(boolean status) {
    // The status flag is ignored; both values are read again from the session on every change.
    broadcastUserName(session.getCustomerName());
    broadcastUserId(session.getAccountId());
  }
}
