/*
 * Display contract for the menu item options list; the presenter drives it through these calls to
 * show options, quantity, progress, toppings, cart state and navigation.
 */
package app.evnerel;

import java.util.List;

import app.order.model.MenuItem2;
import ids.Identifier;
import allalor.ActionView;

public interface DeliveryMenuItemOptionsListView extends ActionView {

    /**
     * The DiffResult comes with the new list so the implementation can dispatch incremental
     * RecyclerView updates instead of reloading everything.
     */
    void submitOptions(List<MenuItem2> items, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult);

    void hideProgress();

    void showOptionsEmpty();

    void showAddedToCartDialog(String itemName, boolean isLast);

    void finish();

    void showQuantity(int quantity);

    void openCart();

    void setEditMode(boolean isEdit);

    void scrollToOption(int position);

    void showMessage(String text);

    void openHome();

    void showAddToCartIcon();

    void showProgress();

    void enableAddToCart();

    void refreshItem(int position);

    void showToppings(List<Identifier> toppings);

    void onOptionsReady();

    void showSaveIcon();

    void disableAddToCart();

    void showTitle(String title);
}
