/*
 * Assigns the presenter that CouponView forwards coupon taps to, since that field is set from
 * outside the view.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.list.view;

import app.di.module2.CouponsPresenter;

public final class CouponViewInjector {

  public static void injectClickListener(CouponView view, CouponsPresenter clickListener) {
    view.clickListener = clickListener;
  }
}
