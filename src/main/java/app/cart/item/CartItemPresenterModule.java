/*
 * Builds the cart row presenter from a view and a listener.
 */
package app.cart.item;

public class CartItemPresenterModule {

    CartItemPresenter createPresenter(CartView view, CartItemListener listener) {
        return new CartItemPresenterImpl(view, listener);
    }
}
