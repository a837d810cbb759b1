/*
 * Assigns the activity's package-private presenter field directly, so injection code can set it.
 */
package com.qualafen.pelteria.ui.coupon.qr;

import evlavel.EvlaVelPresenter;

public final class QRPopupCouponActivityInjector {
  public static void injectPresenter(QRPopupCouponActivity activity, EvlaVelPresenter presenter) {
    activity.presenter = presenter;
  }
}
