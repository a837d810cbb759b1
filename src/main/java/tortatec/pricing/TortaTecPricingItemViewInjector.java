/*
 * Assigns a PricingPresenter directly to TortaTecPricingItemView's presenter field. The view is in
 * another package, so the field must remain public.
 */
package tortatec.pricing;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_pricing_item.TortaTecPricingItemView;

public final class TortaTecPricingItemViewInjector {
  /**
   * Injects the presenter into the view.
   */
  public static void injectPresenter(TortaTecPricingItemView tortaTecPricingItemView,
      PricingPresenter presenter) {
    tortaTecPricingItemView.presenter = presenter;
  }
}
