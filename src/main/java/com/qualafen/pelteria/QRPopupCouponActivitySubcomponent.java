/*
 * Declares the dagger.android injector for QRPopupCouponActivity, whose abstract Builder seeds the
 * activity instance and builds it.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (QRPopupCoupon Activity)
 */

public interface QRPopupCouponActivitySubcomponent extends AndroidInjector<QRPopupCouponActivity> {

  abstract class Builder extends AndroidInjector.Builder<QRPopupCouponActivity> { }

}
