/*
 * Coupon model that differs from UiCoupon only in its row type. The constructor passes all fields
 * unchanged to UiCoupon, which copies the dates.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class UiCouponWithButton extends UiCoupon {

  public UiCouponWithButton() {
    super();
  }

  public UiCouponWithButton(long id, String couponValue, String title, String expiration, int couponState,
                            DateTime startDate, DateTime endDate, DateTime redemptionDate,
                            String code, boolean isQuickResponseSupported, Long accountId, Integer valueInCents) {
    super(id, couponValue, title, expiration, couponState, startDate, endDate, redemptionDate, code,
            isQuickResponseSupported, accountId, valueInCents);
  }

  /**
   * This type makes UiCoupon.compareTo use ascending end-date order when a coupon is compared
   * against this item.
   */
  @Override
  public int getItemType() {
    return VIEW_TYPE_AVAILABLE_COUPONS;
  }
}
