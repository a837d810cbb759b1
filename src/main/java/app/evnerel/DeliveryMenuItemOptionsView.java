/*
 * Presenter-side contract for the options dialog, receiving user actions such as toggling options,
 * changing quantity, setting a note and adding to cart, plus a Bundle through restoreState.
 */
package app.evnerel;

import android.os.Bundle;

import app.order.model.OptionItem;
import app.order.model.OrderItem;
import allalor.BaseView;

public interface DeliveryMenuItemOptionsView extends BaseView {

    void restoreState(Bundle bundle);

    void goToCheckout();

    void toggleOptionGroup(OrderItem optionGroup);

    void toggleOption(OptionItem option);

    void addToCart();

    void decrementQuantity();

    void continueShopping();

    void setNote(CharSequence note);

    void dismiss();

    void incrementQuantity();

    void openHome();
}
