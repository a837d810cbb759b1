/*
 * Holds display data for one coupon row: its value text, title, state, dates, code and account.
 * The constructor, the date getters and setRedemptionDate each rebuild a DateTime from its millis.
 * compareTo puts later redemptions first when both coupons have a redemption date, and compares
 * type-2 items by end date. getItemType tells the list which kind of row this is.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model;

import org.joda.time.DateTime;

public class UiCoupon implements CouponListItem {

    /**
     * Values of couponState; setRedeemed moves a coupon to REDEEMED.
     */
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;
    public static final int REDEEMED = 2;

    public long id;
    public String couponValue;
    public String expiration;
    public String title;
    public int couponState;
    public DateTime startDate;
    public DateTime endDate;
    public DateTime redemptionDate;
    public boolean isQRSupported;
    public String code;
    public Long accountId;
    /**
     * Package-private, unlike the other fields; outside the package it can only be read through
     * getValueInCents.
     */
    Integer valueInCents;

    public UiCoupon() {
    }

    public UiCoupon(long id, String couponValue, String title, String expiration,
                    int couponState, DateTime startDate, DateTime endDate,
                    DateTime redemptionDate, String code, boolean isQRSupported, Long accountId,
                    Integer valueInCents) {
        this.id = id;
        this.couponValue = couponValue;
        this.expiration = expiration;
        this.title = title;
        this.couponState = couponState;
        // startDate and endDate must be non-null here, because getMillis on null throws. Only
        // redemptionDate may be null.
        this.endDate = new DateTime(endDate.getMillis());
        this.startDate = new DateTime(startDate.getMillis());
        // new DateTime(millis) produces the same instant in the default time zone.
        this.redemptionDate = redemptionDate == null ? null : new DateTime(redemptionDate.getMillis());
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
        return new DateTime(endDate.getMillis());
    }

    public String getExpiration() {
        return expiration;
    }

    public long getId() {
        return id;
    }

    public DateTime getRedemptionDate() {
        return redemptionDate == null ? null : new DateTime(redemptionDate.getMillis());
    }

    public DateTime getStartDate() {
        return new DateTime(startDate.getMillis());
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

    public void setRedeemed() {
        this.couponState = REDEEMED;
    }

    public void setRedemptionDate(DateTime redemptionDate) {
        this.redemptionDate = redemptionDate == null ? null : new DateTime(redemptionDate.getMillis());
    }

    @Override
    public int getItemType() {
        // 1 marks a plain coupon row, while UiCouponWithButton returns 2.
        return 1;
    }

    @Override
    public int compareTo(CouponListItem item) {
        // When both are plain coupons with redemption dates, the argument's date is compared with
        // this one's, so later redemptions sort first. For example, if this coupon was redeemed on
        // the 1st and the other on the 5th, the result is positive and this one goes after.
        if ((item.getItemType() == 1) && (getRedemptionDate() != null)) {
            UiCoupon coupon = (UiCoupon) item;
            if (coupon.getRedemptionDate() != null) {
                return coupon.getRedemptionDate().compareTo(getRedemptionDate());
            }
        }

        // Otherwise a type-2 item is compared by end date, earliest first, and every other case
        // counts as equal.
        return (item.getItemType() == 2) ?
                getEndDate().compareTo(((UiCoupon) item).getEndDate()) :
                0;

    }
}
