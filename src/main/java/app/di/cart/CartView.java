/*
 * Operations the cart screen calls on its presenter: user actions, lifecycle events, activity
 * results and card and location selection. Because it extends CartItemListener, one object handles
 * item callbacks too, which is what lets CartModule.bindPresenter return a CartView as a
 * CartItemListener.
 */
package app.di.cart;

import android.content.Intent;

import app.cart.item.CartItemListener;
import location.UiLocation;
import allalor.BaseView;

public interface CartView extends BaseView, CartItemListener {

    void onSelectCardClicked();

    void reloadCards();

    void onLocationClicked();

    void addCard();

    void detach();

    /**
     * Takes the three standard activity-result values as received.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void selectEventLocation(long eventId);

    void setEventLocation(UiLocation location, long eventId, boolean multipleEvents);

    void onBackClicked();

    /**
     * The new card arrives as token, expiration date and zip code strings.
     */
    void onCardAdded(String cardToken, String expirationDate, String zipCode);

    void onViewCreated();

    void checkout();

    void reloadCart();
}
