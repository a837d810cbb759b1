/*
 * A static setter that writes the CouponPopupPresenter into PopupCouponActivity's package-private
 * field before onCreate uses it.
 */
package com.qualafen.pelteria.ui.coupon;

import coupon.popup.CouponPopupPresenter;

public final class PopupCouponActivityInjector {
    public static void injectPresenter(PopupCouponActivity instance,
                                       CouponPopupPresenter presenter) {
        instance.presenter = presenter;
    }

}
