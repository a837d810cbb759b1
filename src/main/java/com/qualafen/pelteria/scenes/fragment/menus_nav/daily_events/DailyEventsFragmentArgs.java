/*
 * Holds the navigation arguments for a daily events screen: a single long under the key
 * argDeliveryEventId, which falls back to -1 when a bundle lacks it. Values come in through
 * fromBundle or the Builder, are read with getDeliveryEventId, and go back out through toBundle.
 * Both bundle paths use the same key and the same -1 default.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class DailyEventsFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  private DailyEventsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DailyEventsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DailyEventsFragmentArgs fromBundle(Bundle bundle) {
    DailyEventsFragmentArgs __result = new DailyEventsFragmentArgs();
    // Sets the class loader before reading, so the bundle's contents can be unparcelled with this
    // app's classes.
    bundle.setClassLoader(DailyEventsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argDeliveryEventId")) {
      long argDeliveryEventId;
      argDeliveryEventId = bundle.getLong("argDeliveryEventId");
      __result.arguments.put("argDeliveryEventId", argDeliveryEventId);
    }
    else {
      // An absent id is stored as -1, so args made here always hold an entry for the key.
      __result.arguments.put("argDeliveryEventId", -1L);
    }
    return __result;
  }

  public long getDeliveryEventId() {
    // The map is untyped, so the boxed Long is cast back and unboxed here.
    return (long) arguments.get("argDeliveryEventId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("argDeliveryEventId")) {
      long argDeliveryEventId = (long) arguments.get("argDeliveryEventId");
      __result.putLong("argDeliveryEventId", argDeliveryEventId);
    }
    else {
      // Args without the key still write the key to the bundle, using the same -1 default as
      // fromBundle.
      __result.putLong("argDeliveryEventId", -1L);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DailyEventsFragmentArgs that = (DailyEventsFragmentArgs) object;
    // Presence of the key is compared first, then the value.
    if (arguments.containsKey("argDeliveryEventId") != that.arguments.containsKey("argDeliveryEventId")) {
      return false;
    }
    if (getDeliveryEventId() != that.getDeliveryEventId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits as Long.hashCode does. For the default -1, -1 ^ 0xFFFFFFFFL
    // leaves only the high 32 one-bits, whose int value is 0, so the hash is 31.
    result = 31 * result + (int)(getDeliveryEventId() ^ (getDeliveryEventId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DailyEventsFragmentArgs{"
        + "argDeliveryEventId=" + getDeliveryEventId()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public DailyEventsFragmentArgs build() {
      // The constructor copies the map, so setting the id on this Builder later does not change
      // args already built.
      DailyEventsFragmentArgs result = new DailyEventsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setArgDeliveryEventId(long argDeliveryEventId) {
      this.arguments.put("argDeliveryEventId", argDeliveryEventId);
      return this;
    }
  }
}
