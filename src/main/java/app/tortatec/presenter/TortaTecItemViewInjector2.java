/*
 * Sets the TortaTecItemView's presenter and priceManager fields directly; the two injectors are
 * independent, so each field can be set or replaced in any order.
 */
package app.tortatec.presenter;

import app.money.CurrencyFormatter;
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_item.TortaTecItemView;

public final class TortaTecItemViewInjector2 {
	public static void injectPresenter(TortaTecItemView tortaTecItemView, TortaTecPresenter presenter) {
		tortaTecItemView.presenter = presenter;
	}

	public static void injectTextFormatter(TortaTecItemView tortaTecItemView, CurrencyFormatter priceManager) {
		tortaTecItemView.priceManager = priceManager;
	}
}
