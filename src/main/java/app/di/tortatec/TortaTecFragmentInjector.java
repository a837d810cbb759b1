package app.di.tortatec;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment;

import app.checkout2.AddPaymentOptionSubcomponent;
import app.di.commissionfee.CommissionFeeSubcomponent;
import app.di.factory.PopupOrderPickupInfoComponent;
import app.tortatec.firstlast.FirstAndLastNameSubcomponent;
import app.tortatec.presenter.TortaTecItemViewInjector;
import coupon.apply.ApplyCouponItemInjector;
import paymentoption.PaymentOptionSubcomponent;
import tortatec.pricing.PricingSubcomponent;
import rewards.RewardsItemSubcomponent;

import javax.inject.Provider;

/**
 * Member injectors for TortaTecFragment. Most fields receive a Provider of a subcomponent builder
 * rather than a built object, so the fragment can build each subcomponent when it needs one. Field
 * names do not match the builder types; for example, deliveryFeeProvider takes the
 * first-and-last-name builder. Go by the type.
 */
public final class TortaTecFragmentInjector {
  public static void injectPopupPresenter(TortaTecFragment instance,
      Provider<AddPaymentOptionSubcomponent.Builder> popupPresenter) {
    instance.popupPresenter = popupPresenter;
  }

  public static void injectAddItemPresenter(TortaTecFragment instance,
      Provider<ApplyCouponItemInjector.Builder> addItemPresenter) {
    instance.addItemPresenter = addItemPresenter;
  }

  public static void injectCartPresenter(TortaTecFragment instance,
      Provider<CommissionFeeSubcomponent.Builder> cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }

  public static void injectDeliveryFeeProvider(TortaTecFragment instance,
      Provider<FirstAndLastNameSubcomponent.Builder> deliveryFeeProvider) {
    instance.deliveryFeeProvider = deliveryFeeProvider;
  }

  public static void injectSubmitPresenter(TortaTecFragment instance,
      Provider<PaymentOptionSubcomponent.Builder> submitPresenter) {
    instance.submitPresenter = submitPresenter;
  }

  public static void injectCheckoutPresenter(TortaTecFragment instance,
      Provider<TortaTecItemViewInjector.TortaTecItemInjectorBuilder> checkoutPresenter) {
    instance.checkoutPresenter = checkoutPresenter;
  }

  public static void injectPromoPresenter(TortaTecFragment instance,
      Provider<PricingSubcomponent.Builder> promoPresenter) {
    instance.promoPresenter = promoPresenter;
  }

  public static void injectDeliveryPresenter(TortaTecFragment instance,
      Provider<PopupOrderPickupInfoComponent.Builder> deliveryPresenter) {
    instance.deliveryPresenter = deliveryPresenter;
  }

  /**
   * callbacks is the only field here set to an instance rather than a Provider.
   */
  public static void injectCallbacks(TortaTecFragment instance,
      TortaTecView callbacks) {
    instance.callbacks = callbacks;
  }

  public static void injectPricePresenter(TortaTecFragment instance,
      Provider<RewardsItemSubcomponent.Builder> pricePresenter) {
    instance.pricePresenter = pricePresenter;
  }
}
