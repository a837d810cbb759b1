package com.qualafen.pelteria.ui.settings.discounts.fragments.coupons;

import com.qualafen.pelteria.ui.settings.discounts.fragments.coupons.list.model.UiCoupon;

/**
 * Handles the coupons list: a tapped coupon and a pull to refresh.
 */
public interface CouponListener {

    void onCouponClick(UiCoupon coupon);

    void refresh();
}
