/*
 * Writes dependencies straight into fields of a PaymentSelectionFragment: two subcomponent builder
 * providers and the presenter. Each static method sets one field and returns, so they must run on
 * the instance before the fragment reads those fields; injectEventListener sets the
 * add-payment-option builder provider and injectViewModel sets presenter.
 */
package payment2;

import app.checkout2.AddPaymentOptionSubcomponent;
import app.payment.PaymentSelectionOptionSubcomponent;

import com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment;

import javax.inject.Provider;

public final class PaymentSelectionFragmentInjector {
  public static void injectEventListener(PaymentSelectionFragment instance,
      Provider<AddPaymentOptionSubcomponent.Builder> addPaymentOptionSubcomponentBuilderProvider) {
    instance.addPaymentOptionSubcomponentBuilderProvider = addPaymentOptionSubcomponentBuilderProvider;
  }

  public static void injectPresenter(PaymentSelectionFragment instance,
      Provider<PaymentSelectionOptionSubcomponent.Builder> paymentSelectionOptionSubcomponentBuilderProvider) {
    instance.paymentSelectionOptionSubcomponentBuilderProvider = paymentSelectionOptionSubcomponentBuilderProvider;
  }

  public static void injectViewModel(PaymentSelectionFragment instance,
      PaymentSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
