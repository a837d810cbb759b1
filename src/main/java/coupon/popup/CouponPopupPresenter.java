/*
 * Calls the coupon popup screen makes into the presenter for lifecycle, closing, terms and
 * redemption.
 */
package coupon.popup;

import android.os.Bundle;

import allalor.BaseView;

public interface CouponPopupPresenter extends BaseView {

  void onBackPressed();

  void redeemCoupon(boolean isCancelled);

  void onCloseRequested();

  void onTermsClicked();

  void onDestroy();

  void onCreate(Bundle extras);
}
