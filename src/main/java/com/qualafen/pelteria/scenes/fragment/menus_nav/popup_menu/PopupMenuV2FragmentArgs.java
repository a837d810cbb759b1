/*
 * Holds the six arguments for the popup menu screen: four long ids, an image URL and a menu type
 * string, all of them required. fromBundle reads them from an incoming Bundle and fails on any
 * missing key or null string. The nested Builder takes all six in its constructor instead. Both
 * paths fill the same string-keyed map, which toBundle writes back out and which equals, hashCode
 * and toString read through the typed getters. Both entry points store every key, so the getters
 * unbox without checking that a key is present.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PopupMenuV2FragmentArgs implements NavArgs {
  /**
   * Keys are the argument names and values are boxed Long or String. Because the map is raw, every
   * getter casts what it reads.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance for fromBundle to fill. It is private, so instances come only from fromBundle
   * or Builder.build.
   */
  private PopupMenuV2FragmentArgs() {
  }

  /**
   * Copies the builder's entries, so the new instance keeps its own map, separate from the
   * builder's.
   */
  private PopupMenuV2FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PopupMenuV2FragmentArgs fromBundle(Bundle bundle) {
    PopupMenuV2FragmentArgs __result = new PopupMenuV2FragmentArgs();
    // Set before any read, so the bundle resolves its contents with this class's loader.
    bundle.setClassLoader(PopupMenuV2FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argRestaurantId")) {
      long argRestaurantId;
      // containsKey has already been checked, so getLong's 0 fallback for an absent key never
      // applies here.
      argRestaurantId = bundle.getLong("argRestaurantId");
      __result.arguments.put("argRestaurantId", argRestaurantId);
    } else {
      throw new IllegalArgumentException("Required argument \"argRestaurantId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("argEventId")) {
      long argEventId;
      argEventId = bundle.getLong("argEventId");
      __result.arguments.put("argEventId", argEventId);
    } else {
      throw new IllegalArgumentException("Required argument \"argEventId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("argEventVendorId")) {
      long argEventVendorId;
      argEventVendorId = bundle.getLong("argEventVendorId");
      __result.arguments.put("argEventVendorId", argEventVendorId);
    } else {
      throw new IllegalArgumentException("Required argument \"argEventVendorId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("argAccountId")) {
      long argAccountId;
      argAccountId = bundle.getLong("argAccountId");
      __result.arguments.put("argAccountId", argAccountId);
    } else {
      throw new IllegalArgumentException("Required argument \"argAccountId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("argRestaurantImageUrl")) {
      String argRestaurantImageUrl;
      argRestaurantImageUrl = bundle.getString("argRestaurantImageUrl");
      // A key that is present but holds null is rejected just like a missing one, so the string
      // getters never return null.
      if (argRestaurantImageUrl == null) {
        throw new IllegalArgumentException("Argument \"argRestaurantImageUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("argRestaurantImageUrl", argRestaurantImageUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"argRestaurantImageUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("argMenuType")) {
      String argMenuType;
      argMenuType = bundle.getString("argMenuType");
      if (argMenuType == null) {
        throw new IllegalArgumentException("Argument \"argMenuType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("argMenuType", argMenuType);
    } else {
      throw new IllegalArgumentException("Required argument \"argMenuType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * The cast unboxes the stored Long. Every construction path stores this key, so the value is
   * never null here.
   */
  public long getArgRestaurantId() {
    return (long) arguments.get("argRestaurantId");
  }

  public long getArgEventId() {
    return (long) arguments.get("argEventId");
  }

  public long getArgEventVendorId() {
    return (long) arguments.get("argEventVendorId");
  }

  public long getArgAccountId() {
    return (long) arguments.get("argAccountId");
  }

  @SuppressWarnings("unchecked")
  public String getArgRestaurantImageUrl() {
    return (String) arguments.get("argRestaurantImageUrl");
  }

  @SuppressWarnings("unchecked")
  public String getArgMenuType() {
    return (String) arguments.get("argMenuType");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Writes each present key with the matching typed put. The result holds all six non-null
    // values, so passing it back to fromBundle gives an equal object.
    Bundle __result = new Bundle();
    if (arguments.containsKey("argRestaurantId")) {
      long argRestaurantId = (long) arguments.get("argRestaurantId");
      __result.putLong("argRestaurantId", argRestaurantId);
    }
    if (arguments.containsKey("argEventId")) {
      long argEventId = (long) arguments.get("argEventId");
      __result.putLong("argEventId", argEventId);
    }
    if (arguments.containsKey("argEventVendorId")) {
      long argEventVendorId = (long) arguments.get("argEventVendorId");
      __result.putLong("argEventVendorId", argEventVendorId);
    }
    if (arguments.containsKey("argAccountId")) {
      long argAccountId = (long) arguments.get("argAccountId");
      __result.putLong("argAccountId", argAccountId);
    }
    if (arguments.containsKey("argRestaurantImageUrl")) {
      String argRestaurantImageUrl = (String) arguments.get("argRestaurantImageUrl");
      __result.putString("argRestaurantImageUrl", argRestaurantImageUrl);
    }
    if (arguments.containsKey("argMenuType")) {
      String argMenuType = (String) arguments.get("argMenuType");
      __result.putString("argMenuType", argMenuType);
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
    PopupMenuV2FragmentArgs that = (PopupMenuV2FragmentArgs) object;
    // Each argument is compared first by presence and then by value: longs with == and strings
    // with null-aware equals. The first mismatch returns false.
    if (arguments.containsKey("argRestaurantId") != that.arguments.containsKey("argRestaurantId")) {
      return false;
    }
    if (getArgRestaurantId() != that.getArgRestaurantId()) {
      return false;
    }
    if (arguments.containsKey("argEventId") != that.arguments.containsKey("argEventId")) {
      return false;
    }
    if (getArgEventId() != that.getArgEventId()) {
      return false;
    }
    if (arguments.containsKey("argEventVendorId") != that.arguments.containsKey("argEventVendorId")) {
      return false;
    }
    if (getArgEventVendorId() != that.getArgEventVendorId()) {
      return false;
    }
    if (arguments.containsKey("argAccountId") != that.arguments.containsKey("argAccountId")) {
      return false;
    }
    if (getArgAccountId() != that.getArgAccountId()) {
      return false;
    }
    if (arguments.containsKey("argRestaurantImageUrl") != that.arguments.containsKey("argRestaurantImageUrl")) {
      return false;
    }
    if (getArgRestaurantImageUrl() != null ? !getArgRestaurantImageUrl().equals(that.getArgRestaurantImageUrl()) : that.getArgRestaurantImageUrl() != null) {
      return false;
    }
    if (arguments.containsKey("argMenuType") != that.arguments.containsKey("argMenuType")) {
      return false;
    }
    if (getArgMenuType() != null ? !getArgMenuType().equals(that.getArgMenuType()) : that.getArgMenuType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each 64-bit id into 32 bits by xoring its two halves. For id 5 the term is 5, and for
    // -1 the halves cancel to 0. Strings add their hashCode, or 0 for null, and the factor 31
    // makes the position of each term matter.
    result = 31 * result + (int)(getArgRestaurantId() ^ (getArgRestaurantId() >>> 32));
    result = 31 * result + (int)(getArgEventId() ^ (getArgEventId() >>> 32));
    result = 31 * result + (int)(getArgEventVendorId() ^ (getArgEventVendorId() >>> 32));
    result = 31 * result + (int)(getArgAccountId() ^ (getArgAccountId() >>> 32));
    result = 31 * result + (getArgRestaurantImageUrl() != null ? getArgRestaurantImageUrl().hashCode() : 0);
    result = 31 * result + (getArgMenuType() != null ? getArgMenuType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every argument, read through the getters, in the same order as the fields.
    return "PopupMenuV2FragmentArgs{"
        + "argRestaurantId=" + getArgRestaurantId()
        + ", argEventId=" + getArgEventId()
        + ", argEventVendorId=" + getArgEventVendorId()
        + ", argAccountId=" + getArgAccountId()
        + ", argRestaurantImageUrl=" + getArgRestaurantImageUrl()
        + ", argMenuType=" + getArgMenuType()
        + "}";
  }

  /**
   * Builder for the caller side. All six values are required up front and there are no setters, so
   * a built instance always holds every key.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The ids are stored before the null checks, but a null string throws out of the constructor,
     * so no half-filled builder is ever returned.
     */
    public Builder(long argRestaurantId, long argEventId, long argEventVendorId, long argAccountId, String argRestaurantImageUrl, String argMenuType) {
      this.arguments.put("argRestaurantId", argRestaurantId);
      this.arguments.put("argEventId", argEventId);
      this.arguments.put("argEventVendorId", argEventVendorId);
      this.arguments.put("argAccountId", argAccountId);
      if (argRestaurantImageUrl == null) {
        throw new IllegalArgumentException("Argument \"argRestaurantImageUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argRestaurantImageUrl", argRestaurantImageUrl);
      if (argMenuType == null) {
        throw new IllegalArgumentException("Argument \"argMenuType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argMenuType", argMenuType);
    }

    /**
     * Each call wraps a fresh copy of the map, so repeated builds give equal but separate
     * instances.
     */
    public PopupMenuV2FragmentArgs build() {
      PopupMenuV2FragmentArgs result = new PopupMenuV2FragmentArgs(arguments);
      return result;
    }
  }
}
