/*
 * Each static method writes one field of TortaTecFragment directly, with no null check and no
 * ordering dependency between them. Every one must run before the fragment first reads that field.
 * Nine fields receive builder providers, and callbacks receives a finished TortaTecView.
 */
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
 * rather than a built object, so the fragment can build each subcomponent when it needs one.
 */
public final class TortaTecFragmentInjector {
  /**
   * The fragment calls get() on this provider to obtain an AddPaymentOptionSubcomponent builder.
   * Whether repeated calls share a builder depends on the binding.
   */
  public static void injectAddPaymentOptionBuilderProvider(TortaTecFragment instance,
      Provider<AddPaymentOptionSubcomponent.Builder> addPaymentOptionBuilderProvider) {
    instance.addPaymentOptionBuilderProvider = addPaymentOptionBuilderProvider;
  }

  public static void injectApplyCouponBuilderProvider(TortaTecFragment instance,
      Provider<ApplyCouponItemInjector.Builder> applyCouponBuilderProvider) {
    instance.applyCouponBuilderProvider = applyCouponBuilderProvider;
  }

  public static void injectCommissionFeeBuilderProvider(TortaTecFragment instance,
      Provider<CommissionFeeSubcomponent.Builder> commissionFeeBuilderProvider) {
    instance.commissionFeeBuilderProvider = commissionFeeBuilderProvider;
  }

  public static void injectFirstAndLastNameBuilderProvider(TortaTecFragment instance,
      Provider<FirstAndLastNameSubcomponent.Builder> firstAndLastNameBuilderProvider) {
    instance.firstAndLastNameBuilderProvider = firstAndLastNameBuilderProvider;
  }

  public static void injectPaymentOptionBuilderProvider(TortaTecFragment instance,
      Provider<PaymentOptionSubcomponent.Builder> paymentOptionBuilderProvider) {
    instance.paymentOptionBuilderProvider = paymentOptionBuilderProvider;
  }

  /**
   * Unlike the others, this builder type is TortaTecItemViewInjector.TortaTecItemInjectorBuilder,
   * and the field is named for cart items rather than for that type.
   */
  public static void injectCartItemBuilderProvider(TortaTecFragment instance,
      Provider<TortaTecItemViewInjector.TortaTecItemInjectorBuilder> cartItemBuilderProvider) {
    instance.cartItemBuilderProvider = cartItemBuilderProvider;
  }

  public static void injectPricingItemBuilderProvider(TortaTecFragment instance,
      Provider<PricingSubcomponent.Builder> pricingItemBuilderProvider) {
    instance.pricingItemBuilderProvider = pricingItemBuilderProvider;
  }

  /**
   * Builders here come from PopupOrderPickupInfoComponent and reach the fragment through the
   * pickupInfoBuilderProvider field.
   */
  public static void injectPickupInfoBuilderProvider(TortaTecFragment instance,
      Provider<PopupOrderPickupInfoComponent.Builder> pickupInfoBuilderProvider) {
    instance.pickupInfoBuilderProvider = pickupInfoBuilderProvider;
  }

  /**
   * This is the only value not wrapped in a Provider. It is a TortaTecView, the type
   * TortaTecPresenterFactory2 supplies, so the fragment keeps the single instance given at
   * injection time.
   */
  public static void injectCallbacks(TortaTecFragment instance,
      TortaTecView callbacks) {
    instance.callbacks = callbacks;
  }

  /**
   * Follows the same pattern as the other builder providers: the fragment obtains a
   * RewardsItemSubcomponent builder from it when needed.
   */
  public static void injectRewardsItemBuilderProvider(TortaTecFragment instance,
      Provider<RewardsItemSubcomponent.Builder> rewardsItemBuilderProvider) {
    instance.rewardsItemBuilderProvider = rewardsItemBuilderProvider;
  }
}
