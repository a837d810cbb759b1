/*
 * Dagger Factory for the CouponPopupPresenter binding. get() takes a CouponPopupPresenterImpl from
 * its provider and passes it through PopupCouponModule.bindPresenter, which returns it unchanged.
 */
package coupon.popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PopupCouponPresenterFactory implements Factory<CouponPopupPresenter> {
  private final PopupCouponModule module;
  private final Provider<CouponPopupPresenterImpl> presenterProvider;

  public PopupCouponPresenterFactory(PopupCouponModule module,
      Provider<CouponPopupPresenterImpl> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PopupCouponPresenterFactory create(PopupCouponModule module,
      Provider<CouponPopupPresenterImpl> presenterProvider) {
    return new PopupCouponPresenterFactory(module, presenterProvider);
  }

  public static CouponPopupPresenter providePresenter(PopupCouponModule module, CouponPopupPresenterImpl impl) {
    return Preconditions.checkNotNull(module.bindPresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CouponPopupPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }
}
