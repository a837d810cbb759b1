/*
 * Binds the cart summary model and presenter interfaces by returning each injected implementation
 * unchanged.
 */
package app.delivery.menu;

import resources.di.CartSummaryModel;
import resources.di.CartSummaryModelMapper;

public class DeliveryMenuModule {

    CartSummaryModel provideCart(CartSummaryModelMapper cartSource){
        return cartSource;
    }

    DeliveryMenuPresenter providePresenter(DeliveryMenuPresenterImpl presenter){
        return presenter;
    }

}
