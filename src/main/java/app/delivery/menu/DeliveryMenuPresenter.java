/*
 * Presenter contract: argument reading, cart and item clicks, and four lifecycle callbacks.
 */
package app.delivery.menu;

import android.os.Bundle;

public interface DeliveryMenuPresenter extends ItemClickListener {
    void readArguments(Bundle arguments);
    void onViewCartClicked();
    void onStop();
    void onPause();
    void onStart();
    void onResume();
}
