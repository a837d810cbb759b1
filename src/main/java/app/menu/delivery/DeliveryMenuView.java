/*
 * Contract that DeliveryMenuPresenter implements: error and progress display, menu item
 * navigation, the cart, the empty state, and loading arguments from a Bundle.
 */
package app.menu.delivery;

import android.os.Bundle;
import allalor.BaseView;

public interface DeliveryMenuView extends BaseView {

    void showError(Throwable throwable);

    void showMenuDetails(long menuItemId, String title, long vendorId, long eventId, long menuId);

    void loadArguments(Bundle argument);

    @Override
    void hideProgress();

    @Override
    void showProgress();

    void openCart();

    void showEmptyState();
}
