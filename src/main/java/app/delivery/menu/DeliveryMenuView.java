/*
 * Screen operations the presenter calls: title, menu list, and showing or hiding the cart.
 */
package app.delivery.menu;

import java.util.List;

import listitems.ListItem;

import tortatec.ui.UiCartSummary;

public interface DeliveryMenuView {
    void hideCart();
    void setTitle(String s);
    void showCart(UiCartSummary cart);
    void showMenuItems(List<ListItem> menuItems);

}
