/*
 * Assigns a given presenter to an AddPaymentOptionView's presenter field, letting code outside the
 * view supply it after construction.
 */
package app.checkout2;

import com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView;

/**
 * Injects {@link AddPaymentOptionView#presenter}.
 */
public final class AddPaymentOptionViewInjector {
  public static void injectPresenter(AddPaymentOptionView instance,
      AddPaymentOptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
