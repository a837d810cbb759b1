/*
 * Receives a bound cart option when its row asks to update or remove it.
 */
package app.cart.item;

import app.pricing.PickerOption;

public interface CartItemListener {
    void onUpdateItem(PickerOption item);
    void onRemoveItem(PickerOption item);
}
