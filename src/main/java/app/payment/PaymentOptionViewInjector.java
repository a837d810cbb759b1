/*
 * Assigns the given presenter straight to the view's presenter field, replacing whatever it held
 * before.
 */
package app.payment;

import com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option.PaymentSelectionOptionView;

public final class PaymentOptionViewInjector {
    
    public static void injectOption(PaymentSelectionOptionView view, OptionPresenter presenter) {
        view.presenter = presenter;
    }
}
