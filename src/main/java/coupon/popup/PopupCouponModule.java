/*
 * Binds CouponPopupPresenterImpl as the CouponPopupPresenter and provides a new Timer each time
 * one is requested.
 */
package coupon.popup;

import java.util.Timer;

import dagger.Module;
import dagger.Provides;

@Module
public class PopupCouponModule {

  @Provides
  CouponPopupPresenter bindPresenter(CouponPopupPresenterImpl impl) {
    return impl;
  }

  @Provides
  Timer provideTimer() {
    return new Timer();
  }
}
