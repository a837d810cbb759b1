package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model;

/**
 * Row item whose getItemType returns the available-coupons label type, whatever int it was built
 * with.
 */
public class CouponPlaceholderItem implements CouponItem {

  private final int value;

  public CouponPlaceholderItem(int type) {
    this.value = type;
  }

  @Override
  public int compareTo(CouponItem item) {
    // Returns 0 for every item, so sorting leaves this row's relative position unchanged.
    return 0;
  }

  public int getValue() {
    return value;
  }

  @Override
  public int getItemType() {
    return VIEW_TYPE_AVAILABLE_COUPONS_LABEL;
  }
}
