/*
 * Common type for coupon list rows, with constants for the three view types; getItemType picks a
 * row's type and compareTo orders rows.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model;

public interface CouponItem extends Comparable<CouponItem> {
  int VIEW_TYPE_AVAILABLE_COUPONS_LABEL = 0;
  int VIEW_TYPE_COUPON = 1;
  int VIEW_TYPE_AVAILABLE_COUPONS = 2;
  int getItemType();
}
