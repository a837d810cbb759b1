/*
 * Drives one cart row. bindItem stores the option and pushes its fields to the CartView. Later
 * menu selections forward that stored option to the CartItemListener.
 */
package app.cart.item;

import android.view.MenuItem;

import com.qualafen.pelteria.R;

import app.pricing.PickerOption;

public class CartItemPresenterImpl implements CartItemPresenter {

    private final CartView view;
    private final CartItemListener listener;

    /**
     * Set by bindItem. Remove and update send whatever was bound last, so they pass null if no
     * bind came first.
     */
    private PickerOption currentItem;

    public CartItemPresenterImpl(CartView view, CartItemListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Menu ids other than remove and update fall through both checks and are ignored.
        int itemId = item.getItemId();
        if (itemId == R.id.remove) {
            removeItem();
        } else if (itemId == R.id.update) {
            updateItem();
        }
    }

    @Override
    public void bindItem(PickerOption item) {
        currentItem = item;
        // The row is always shown as deletable, without back or edit controls. The three flags
        // follow CartView's parameter order.
        view.showItem(item.getDescription(), item.getName(), item.getChoices(),
                item.getAmount(), true, false, false);
    }

    @Override
    public void onResume() {
        // Refreshes only when a listener was supplied. With a null listener, both lifecycle hooks
        // and both menu actions do nothing.
        if (listener != null) {
            view.refreshCart();
        }
    }

    @Override
    public void onStart() {
        if (listener != null) {
            view.refreshCart();
        }
    }

    public void removeItem() {
        if (listener != null) {
            listener.onRemoveItem(currentItem);
        }
    }

    public void updateItem() {
        if (listener != null) {
            listener.onUpdateItem(currentItem);
        }
    }
}
