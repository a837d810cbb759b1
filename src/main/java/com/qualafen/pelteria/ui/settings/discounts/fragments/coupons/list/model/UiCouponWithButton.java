/*
 * A coupon that the list shows as a row of type 2 instead of type 1. It adds no fields and passes
 * every constructor value to UiCoupon. In UiCoupon.compareTo, type-2 items are compared by end
 * date.
 */
package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model;

import org.joda.time.DateTime;

public class UiCouponWithButton extends UiCoupon {

    /**
     * Reading from a parcel relies on this empty constructor and then fills in the fields.
     */
    public UiCouponWithButton() {
    }

    public UiCouponWithButton(long id, String couponValue, String title, String expiration,
                              int couponState, DateTime startDate, DateTime endDate,
                              DateTime redemptionDate, String code, boolean isQRSupported,
                              Long accountId, Integer valueInCents) {
        super(id, couponValue, title, expiration, couponState, startDate, endDate,
                redemptionDate,
                code, isQRSupported, accountId, valueInCents);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
