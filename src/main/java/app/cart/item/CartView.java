/*
 * Renders a cart option's fields with three control flags, and reloads the cart.
 */
package app.cart.item;

import java.util.List;

import orderitems.OrderOption;

public interface CartView {
    void showItem(String description, String title, List<OrderOption> choices, String amount,
                  boolean deletable, boolean back, boolean edit);
    void refreshCart();
}
