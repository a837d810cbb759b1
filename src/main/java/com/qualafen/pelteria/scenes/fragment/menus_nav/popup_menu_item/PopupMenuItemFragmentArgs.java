/*
 * Holds the eleven arguments for the popup menu item screen, each optional with a fallback. Ids
 * and the section position fall back to -1, the image URL and cart item id to null, availability
 * to true, hidden prices to false, and the menu type to the string "true". fromBundle copies the
 * keys that are present and puts fallbacks in for absent ones, so its result holds every key. The
 * nested Builder starts empty and stores only what its setters receive. toBundle writes the same
 * fallbacks for any key missing from the map, and equals, hashCode and toString read through the
 * typed getters.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PopupMenuItemFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to a boxed value. Null is a legal value here for the image URL and the
   * cart item id.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills every key.
   */
  private PopupMenuItemFragmentArgs() {
  }

  /**
   * Copies whatever the builder set, which may be only some of the keys.
   */
  private PopupMenuItemFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PopupMenuItemFragmentArgs fromBundle(Bundle bundle) {
    PopupMenuItemFragmentArgs __result = new PopupMenuItemFragmentArgs();
    // Set before any read, so the bundle resolves its contents with this class's loader.
    bundle.setClassLoader(PopupMenuItemFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argEventVendorId")) {
      long argEventVendorId;
      argEventVendorId = bundle.getLong("argEventVendorId");
      __result.arguments.put("argEventVendorId", argEventVendorId);
    } else {
      // -1 stands for an id that was not passed, and toBundle writes the same value when the key
      // is absent.
      __result.arguments.put("argEventVendorId", -1L);
    }
    if (bundle.containsKey("argRestaurantId")) {
      long argRestaurantId;
      argRestaurantId = bundle.getLong("argRestaurantId");
      __result.arguments.put("argRestaurantId", argRestaurantId);
    } else {
      __result.arguments.put("argRestaurantId", -1L);
    }
    if (bundle.containsKey("argEventId")) {
      long argEventId;
      argEventId = bundle.getLong("argEventId");
      __result.arguments.put("argEventId", argEventId);
    } else {
      __result.arguments.put("argEventId", -1L);
    }
    if (bundle.containsKey("argAccountId")) {
      long argAccountId;
      argAccountId = bundle.getLong("argAccountId");
      __result.arguments.put("argAccountId", argAccountId);
    } else {
      __result.arguments.put("argAccountId", -1L);
    }
    if (bundle.containsKey("argMenuSectionPosition")) {
      int argMenuSectionPosition;
      argMenuSectionPosition = bundle.getInt("argMenuSectionPosition");
      __result.arguments.put("argMenuSectionPosition", argMenuSectionPosition);
    } else {
      // The position falls back to -1 as an int, to match getInt and putInt, not as a long.
      __result.arguments.put("argMenuSectionPosition", -1);
    }
    if (bundle.containsKey("argRestaurantImageUrl")) {
      String argRestaurantImageUrl;
      argRestaurantImageUrl = bundle.getString("argRestaurantImageUrl");
      // A key that is present but holds null is stored as null, with no check.
      __result.arguments.put("argRestaurantImageUrl", argRestaurantImageUrl);
    } else {
      __result.arguments.put("argRestaurantImageUrl", null);
    }
    if (bundle.containsKey("argCartItemId")) {
      String argCartItemId;
      argCartItemId = bundle.getString("argCartItemId");
      __result.arguments.put("argCartItemId", argCartItemId);
    } else {
      __result.arguments.put("argCartItemId", null);
    }
    if (bundle.containsKey("argMenuItemId")) {
      long argMenuItemId;
      argMenuItemId = bundle.getLong("argMenuItemId");
      __result.arguments.put("argMenuItemId", argMenuItemId);
    } else {
      __result.arguments.put("argMenuItemId", -1L);
    }
    if (bundle.containsKey("argIsAvailable")) {
      boolean argIsAvailable;
      argIsAvailable = bundle.getBoolean("argIsAvailable");
      __result.arguments.put("argIsAvailable", argIsAvailable);
    } else {
      // Availability falls back to true when absent, the opposite of argHidePrices.
      __result.arguments.put("argIsAvailable", true);
    }
    if (bundle.containsKey("argMenuType")) {
      String argMenuType;
      argMenuType = bundle.getString("argMenuType");
      // argMenuType is optional yet non-null: an absent key takes the fallback, while a key
      // present with null throws.
      if (argMenuType == null) {
        throw new IllegalArgumentException("Argument \"argMenuType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("argMenuType", argMenuType);
    } else {
      // Concatenating true with an empty string gives the fallback text "true".
      __result.arguments.put("argMenuType", true + "");
    }
    if (bundle.containsKey("argHidePrices")) {
      boolean argHidePrices;
      argHidePrices = bundle.getBoolean("argHidePrices");
      __result.arguments.put("argHidePrices", argHidePrices);
    } else {
      __result.arguments.put("argHidePrices", false);
    }
    return __result;
  }

  /**
   * Each getter unboxes the stored value. An instance from fromBundle holds every key.
   */
  public long getArgEventVendorId() {
    return (long) arguments.get("argEventVendorId");
  }

  public long getArgRestaurantId() {
    return (long) arguments.get("argRestaurantId");
  }

  public long getArgEventId() {
    return (long) arguments.get("argEventId");
  }

  public long getArgAccountId() {
    return (long) arguments.get("argAccountId");
  }

  public int getArgMenuSectionPosition() {
    return (int) arguments.get("argMenuSectionPosition");
  }

  /**
   * Returns null both when the bundle left the key out and when it held null.
   */
  public String getArgRestaurantImageUrl() {
    return (String) arguments.get("argRestaurantImageUrl");
  }

  public String getArgCartItemId() {
    return (String) arguments.get("argCartItemId");
  }

  public long getArgMenuItemId() {
    return (long) arguments.get("argMenuItemId");
  }

  public boolean getArgIsAvailable() {
    return (boolean) arguments.get("argIsAvailable");
  }

  @SuppressWarnings("unchecked")
  public String getArgMenuType() {
    return (String) arguments.get("argMenuType");
  }

  public boolean getArgHidePrices() {
    return (boolean) arguments.get("argHidePrices");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("argEventVendorId")) {
      long argEventVendorId = (long) arguments.get("argEventVendorId");
      __result.putLong("argEventVendorId", argEventVendorId);
    } else {
      // The int literal -1 widens to the long -1, the same fallback fromBundle uses.
      __result.putLong("argEventVendorId", -1);
    }
    if (arguments.containsKey("argRestaurantId")) {
      long argRestaurantId = (long) arguments.get("argRestaurantId");
      __result.putLong("argRestaurantId", argRestaurantId);
    } else {
      __result.putLong("argRestaurantId", -1);
    }
    if (arguments.containsKey("argEventId")) {
      long argEventId = (long) arguments.get("argEventId");
      __result.putLong("argEventId", argEventId);
    } else {
      __result.putLong("argEventId", -1);
    }
    if (arguments.containsKey("argAccountId")) {
      long argAccountId = (long) arguments.get("argAccountId");
      __result.putLong("argAccountId", argAccountId);
    } else {
      __result.putLong("argAccountId", -1);
    }
    if (arguments.containsKey("argMenuSectionPosition")) {
      int argMenuSectionPosition = (int) arguments.get("argMenuSectionPosition");
      __result.putInt("argMenuSectionPosition", argMenuSectionPosition);
    } else {
      __result.putInt("argMenuSectionPosition", -1);
    }
    if (arguments.containsKey("argRestaurantImageUrl")) {
      String argRestaurantImageUrl = (String) arguments.get("argRestaurantImageUrl");
      __result.putString("argRestaurantImageUrl", argRestaurantImageUrl);
    } else {
      // Writes an explicit null, so the key exists in the bundle. fromBundle then reads it back as
      // null, the same result as its fallback.
      __result.putString("argRestaurantImageUrl", null);
    }
    if (arguments.containsKey("argCartItemId")) {
      String argCartItemId = (String) arguments.get("argCartItemId");
      __result.putString("argCartItemId", argCartItemId);
    } else {
      __result.putString("argCartItemId", null);
    }
    if (arguments.containsKey("argMenuItemId")) {
      long argMenuItemId = (long) arguments.get("argMenuItemId");
      __result.putLong("argMenuItemId", argMenuItemId);
    } else {
      __result.putLong("argMenuItemId", -1);
    }
    if (arguments.containsKey("argIsAvailable")) {
      boolean argIsAvailable = (boolean) arguments.get("argIsAvailable");
      __result.putBoolean("argIsAvailable", argIsAvailable);
    } else {
      __result.putBoolean("argIsAvailable", true);
    }
    if (arguments.containsKey("argMenuType")) {
      String argMenuType = (String) arguments.get("argMenuType");
      __result.putString("argMenuType", argMenuType);
    } else {
      // Same "true" text as the fallback in fromBundle, so both directions agree on the menu type.
      __result.putString("argMenuType", true + "");
    }
    if (arguments.containsKey("argHidePrices")) {
      boolean argHidePrices = (boolean) arguments.get("argHidePrices");
      __result.putBoolean("argHidePrices", argHidePrices);
    } else {
      __result.putBoolean("argHidePrices", false);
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
    // Both getClass checks have passed, so this cast cannot fail.
    PopupMenuItemFragmentArgs that = (PopupMenuItemFragmentArgs) object;
    if (arguments.containsKey("argEventVendorId") != that.arguments.containsKey(
        "argEventVendorId")) {
      return false;
    }
    if (getArgEventVendorId() != that.getArgEventVendorId()) {
      return false;
    }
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
    if (arguments.containsKey("argAccountId") != that.arguments.containsKey("argAccountId")) {
      return false;
    }
    if (getArgAccountId() != that.getArgAccountId()) {
      return false;
    }
    if (arguments.containsKey("argMenuSectionPosition") != that.arguments.containsKey(
        "argMenuSectionPosition")) {
      return false;
    }
    if (getArgMenuSectionPosition() != that.getArgMenuSectionPosition()) {
      return false;
    }
    if (arguments.containsKey("argRestaurantImageUrl") != that.arguments.containsKey(
        "argRestaurantImageUrl")) {
      return false;
    }
    if (getArgRestaurantImageUrl() != null ? !getArgRestaurantImageUrl().equals(
        that.getArgRestaurantImageUrl()) : that.getArgRestaurantImageUrl() != null) {
      return false;
    }
    if (arguments.containsKey("argCartItemId") != that.arguments.containsKey("argCartItemId")) {
      return false;
    }
    if (getArgCartItemId() != null ? !getArgCartItemId().equals(that.getArgCartItemId())
        : that.getArgCartItemId() != null) {
      return false;
    }
    if (arguments.containsKey("argMenuItemId") != that.arguments.containsKey("argMenuItemId")) {
      return false;
    }
    if (getArgMenuItemId() != that.getArgMenuItemId()) {
      return false;
    }
    if (arguments.containsKey("argIsAvailable") != that.arguments.containsKey("argIsAvailable")) {
      return false;
    }
    if (getArgIsAvailable() != that.getArgIsAvailable()) {
      return false;
    }
    if (arguments.containsKey("argMenuType") != that.arguments.containsKey("argMenuType")) {
      return false;
    }
    if (getArgMenuType() != null ? !getArgMenuType().equals(that.getArgMenuType())
        : that.getArgMenuType() != null) {
      return false;
    }
    if (arguments.containsKey("argHidePrices") != that.arguments.containsKey("argHidePrices")) {
      return false;
    }
    if (getArgHidePrices() != that.getArgHidePrices()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Booleans add 1 or 0 and the int position is added directly. Each long adds its two halves
    // xored, so the fallback id -1 adds 0 while id 7 adds 7. Null strings add 0.
    int result = 1;
    result = 31 * result + (int) (getArgEventVendorId() ^ (getArgEventVendorId() >>> 32));
    result = 31 * result + (int) (getArgRestaurantId() ^ (getArgRestaurantId() >>> 32));
    result = 31 * result + (int) (getArgEventId() ^ (getArgEventId() >>> 32));
    result = 31 * result + (int) (getArgAccountId() ^ (getArgAccountId() >>> 32));
    result = 31 * result + getArgMenuSectionPosition();
    result = 31 * result + (getArgRestaurantImageUrl() != null ? getArgRestaurantImageUrl()
        .hashCode() : 0);
    result = 31 * result + (getArgCartItemId() != null ? getArgCartItemId().hashCode() : 0);
    result = 31 * result + (int) (getArgMenuItemId() ^ (getArgMenuItemId() >>> 32));
    result = 31 * result + (getArgIsAvailable() ? 1 : 0);
    result = 31 * result + (getArgMenuType() != null ? getArgMenuType().hashCode() : 0);
    result = 31 * result + (getArgHidePrices() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads every argument through the getters, in field order.
    return "PopupMenuItemFragmentArgs{"
        + "argEventVendorId=" + getArgEventVendorId()
        + ", argRestaurantId=" + getArgRestaurantId()
        + ", argEventId=" + getArgEventId()
        + ", argAccountId=" + getArgAccountId()
        + ", argMenuSectionPosition=" + getArgMenuSectionPosition()
        + ", argRestaurantImageUrl=" + getArgRestaurantImageUrl()
        + ", argCartItemId=" + getArgCartItemId()
        + ", argMenuItemId=" + getArgMenuItemId()
        + ", argIsAvailable=" + getArgIsAvailable()
        + ", argMenuType=" + getArgMenuType()
        + ", argHidePrices=" + getArgHidePrices()
        + "}";
  }

  /**
   * Starts empty and records only the keys whose setters are called. Each setter returns the
   * builder for chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public PopupMenuItemFragmentArgs build() {
      // Copies the current map, so setters called after build do not change an instance already
      // built.
      PopupMenuItemFragmentArgs result = new PopupMenuItemFragmentArgs(arguments);
      return result;
    }

    public Builder setArgEventVendorId(long argEventVendorId) {
      this.arguments.put("argEventVendorId", argEventVendorId);
      return this;
    }

    public Builder setArgRestaurantId(long argRestaurantId) {
      this.arguments.put("argRestaurantId", argRestaurantId);
      return this;
    }

    public Builder setArgEventId(long argEventId) {
      this.arguments.put("argEventId", argEventId);
      return this;
    }

    public Builder setArgAccountId(long argAccountId) {
      this.arguments.put("argAccountId", argAccountId);
      return this;
    }

    public Builder setArgMenuSectionPosition(int argMenuSectionPosition) {
      this.arguments.put("argMenuSectionPosition", argMenuSectionPosition);
      return this;
    }

    /**
     * Accepts null, which is stored as a present key with a null value.
     */
    public Builder setArgRestaurantImageUrl(String argRestaurantImageUrl) {
      this.arguments.put("argRestaurantImageUrl", argRestaurantImageUrl);
      return this;
    }

    public Builder setArgCartItemId(String argCartItemId) {
      this.arguments.put("argCartItemId", argCartItemId);
      return this;
    }

    public Builder setArgMenuItemId(long argMenuItemId) {
      this.arguments.put("argMenuItemId", argMenuItemId);
      return this;
    }

    public Builder setArgIsAvailable(boolean argIsAvailable) {
      this.arguments.put("argIsAvailable", argIsAvailable);
      return this;
    }

    public Builder setArgMenuType(String argMenuType) {
      // The only setter that rejects null, so argMenuType is never null once it is set.
      if (argMenuType == null) {
        throw new IllegalArgumentException("Argument \"argMenuType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argMenuType", argMenuType);
      return this;
    }

    public Builder setArgHidePrices(boolean argHidePrices) {
      this.arguments.put("argHidePrices", argHidePrices);
      return this;
    }
  }
}
