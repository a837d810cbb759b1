/*
 * Declares the dagger.android injector for PopupCouponActivity; its Builder seeds the activity and
 * builds the injector.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.coupon.PopupCouponActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (PopupCoupon Activity)
 */

public interface PopupCouponActivitySubcomponent extends AndroidInjector<PopupCouponActivity> {

  abstract class Builder extends AndroidInjector.Builder<PopupCouponActivity> { }

}
