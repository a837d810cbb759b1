/*
 * Type-safe navigation arguments for the discounts pager, holding a single long, argOpenCouponId.
 * fromBundle reads it from a Bundle and uses -1 when the key is absent. toBundle writes it back
 * the same way. The Builder fills the same map for direct construction. The value lives boxed in
 * an untyped map keyed by the argument name, and getArgOpenCouponId, equals, hashCode and toString
 * all read it through that map.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Provides type safe args.
 */
public class DiscountsPagerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DiscountsPagerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DiscountsPagerFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later changes to the builder do not reach an instance that
    // was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DiscountsPagerFragmentArgs fromBundle(Bundle bundle) {
    DiscountsPagerFragmentArgs __result = new DiscountsPagerFragmentArgs();
    // Sets the class loader before the bundle's contents are read.
    bundle.setClassLoader(DiscountsPagerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argOpenCouponId")) {
      long argOpenCouponId;
      argOpenCouponId = bundle.getLong("argOpenCouponId");
      __result.arguments.put("argOpenCouponId", argOpenCouponId);
    } else {
      // An absent key becomes -1, so after fromBundle the getter always has a value to unbox.
      __result.arguments.put("argOpenCouponId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getArgOpenCouponId() {
    return (long) arguments.get("argOpenCouponId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // If the key is missing from the map, -1 is written instead, matching the default that
    // fromBundle uses.
    if (arguments.containsKey("argOpenCouponId")) {
      long argOpenCouponId = (long) arguments.get("argOpenCouponId");
      __outBundle.putLong("argOpenCouponId", argOpenCouponId);
    } else {
      __outBundle.putLong("argOpenCouponId", -1L);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DiscountsPagerFragmentArgs that = (DiscountsPagerFragmentArgs) object;
    // Two instances are equal only if both have the key or both lack it, and, when present, the
    // stored longs match.
    if (arguments.containsKey("argOpenCouponId") != that.arguments.containsKey("argOpenCouponId")) {
      return false;
    }
    if (getArgOpenCouponId() != that.getArgOpenCouponId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit value into an int by XOR-ing its high and low halves. For -1 the halves
    // cancel to 0, so the result is 31; for 5 it is 31 + 5 = 36.
    result = 31 * result + (int)(getArgOpenCouponId() ^ (getArgOpenCouponId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "DiscountsPagerFragmentArgs{"
        + "argOpenCouponId=" + getArgOpenCouponId()
        + "}";
  }

  public static final class Builder {
    /**
     * Starts empty; build() copies whatever argOpenCouponId set, which may be nothing.
     */
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public DiscountsPagerFragmentArgs build() {
      DiscountsPagerFragmentArgs result = new DiscountsPagerFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder argOpenCouponId(long argOpenCouponId) {
      this.arguments.put("argOpenCouponId", argOpenCouponId);
      return this;
    }
  }
}
