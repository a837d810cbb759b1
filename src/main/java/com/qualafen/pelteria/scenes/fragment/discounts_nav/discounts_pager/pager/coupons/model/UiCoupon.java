/*
 * Display model for one coupon row. Its dates are copied on the way in and out, so callers cannot
 * change the stored Joda DateTimes through shared references. getItemType returns the coupon row
 * type, and compareTo orders coupons by redemption date (newest first) or by end date. The class
 * is annotated for Parceler, and the companion UiCoupon$$Parcelable reads and writes its fields
 * directly.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class UiCoupon implements CouponItem {
    /**
     * Values of couponState; CouponView treats REDEEMED specially.
     */
    public static final int ACTIVE = 1;
    public static final int INACTIVE = 0;
    public static final int REDEEMED = 2;

  public long id;
  public String couponValue;
  public String expiration;
  public DateTime redemptionDate;
  public DateTime startDate;
  public DateTime endDate;
  public String title;
  public int couponState;
  public boolean isQRSupported;
  public String code;
  public Long accountId;
  /**
   * Package-private rather than public, yet still reachable by the parcel wrapper in the same
   * package.
   */
  Integer valueInCents;

  // No-arg constructor for Parceler.
  public UiCoupon() {
  }

  public UiCoupon(long id, String couponValue, String title, String expiration,
                  int couponState, DateTime startDate, DateTime endDate,
                  DateTime redemptionDate, String code, boolean isQRSupported, Long accountId, Integer valueInCents) {
    this.id = id;
    this.couponValue = couponValue;
    this.expiration = expiration;
    this.title = title;
    this.couponState = couponState;
    // startDate and endDate must be non-null here, since getMillis is called on them. Only
    // redemptionDate may be null.
    this.endDate = new DateTime(endDate.getMillis());
    this.startDate = new DateTime(startDate.getMillis());
    this.redemptionDate = redemptionDate != null ? new DateTime(redemptionDate.getMillis()) : null; // Copy the date so we don't mutate
    this.isQRSupported = isQRSupported;
    this.code = code;
    this.valueInCents = valueInCents;
    this.accountId = accountId;
  }

    public Long getAccountId() {
        return accountId;
    }

    public String getCode() {
        return code;
    }

    public int getCouponState() {
        return couponState;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public DateTime getEndDate() {
        // Returns a fresh copy, so a caller cannot affect this coupon through the returned object.
        return new DateTime(endDate.getMillis());
    }

  public long getId() {
    return id;
  }

    public String getTitle() {
        return title;
    }

    public Integer getValueInCents() {
        return valueInCents;
    }

    public boolean isQRSupported() {
        return isQRSupported;
    }

  public DateTime getRedemptionDate() {
    return redemptionDate != null ? new DateTime(redemptionDate.getMillis()) : null;
  }

  public DateTime getStartDate() {
    return new DateTime(startDate.getMillis());
  }

    public String getExpiration() {
        return expiration;
    }

  @Override
  public int getItemType() {
    return VIEW_TYPE_COUPON;
  }

  @Override
  public int compareTo(CouponItem item) {
    // When both items are coupons with redemption dates, the comparison is reversed. For example,
    // this coupon redeemed at 100 ms versus another at 200 ms returns positive, so later
    // redemptions sort first. The other item is cast to UiCoupon.
    if (item.getItemType() == VIEW_TYPE_COUPON && getRedemptionDate() != null && ((UiCoupon)item).getRedemptionDate() != null) {
      return ((UiCoupon) item).getRedemptionDate().compareTo(getRedemptionDate());
    } else if (item.getItemType() == VIEW_TYPE_AVAILABLE_COUPONS) {
      return getEndDate().compareTo(((UiCoupon) item).getEndDate());
    }
    return 0;
  }

  /**
   * Changes only the state. The redemption date stays as it is until setRedemptionDate is called.
   */
  public void setRedeemed() {
    this.couponState = REDEEMED;
  }

  public void setRedemptionDate(DateTime date) {
    this.redemptionDate = date != null ? new DateTime(date.getMillis()) : null; // Copy the date so we don't mutate
  }
}
