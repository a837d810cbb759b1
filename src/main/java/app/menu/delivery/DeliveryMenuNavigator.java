/*
 * Navigation and screen actions that the delivery menu presenter delegates to, on top of
 * ActionView.
 */
package app.menu.delivery;

import allalor.ActionView;

public interface DeliveryMenuNavigator extends ActionView {

    void navigateToMenuItem(long menuItemId, String title, long vendorId, long eventId, long menuId);
    void navigateToMenu(long vendorId, long eventId, String vendorName, long menuId);

    void showEmptyState();

    void openCart();
}
