package app.orders;

import android.os.Bundle;

import allalor.BaseView;

/**
 * OrderModule shows OrderDetailsPresenter is one, since it returns a presenter as this type.
 */
public interface OrderDetailsView extends BaseView {
    void showOrderTitle();

    void showRating(int rating, int ratingBarVisibility);

    void restoreState(Bundle lastState);

    void showDialog();

    void shareOrder();

    void placeOrder();

    void showError();

    void onDestroy();

    void showMessage(String message);

}
