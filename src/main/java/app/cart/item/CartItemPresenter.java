/*
 * Presenter contract for one cart row: binding an option, handling menu clicks and lifecycle
 * refreshes.
 */
package app.cart.item;

import android.view.MenuItem;

import app.pricing.PickerOption;

public interface CartItemPresenter {
    void onMenuItemSelected(MenuItem item);
    void bindItem(PickerOption item);
    void onResume();
    void onStart();
}
