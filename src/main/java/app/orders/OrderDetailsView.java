/*
 * Operations on the order details screen; OrderModule returns an OrderDetailsPresenter for this
 * interface, so that presenter implements them.
 */
package app.orders;

import android.os.Bundle;

import allalor.BaseView;

public interface OrderDetailsView extends BaseView {
    void showOrderTitle();

    void handleActivityResult(int requestCode, int resultCode);

    void loadOrder(Bundle extras);

    void cancelOrder();

    void shareOrder();

    void openFeedbackForm();

    void hideKeyboard();

    void onDestroy();

    void openContactForm(String url);

}
