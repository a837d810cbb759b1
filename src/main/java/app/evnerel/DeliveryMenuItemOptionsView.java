package app.evnerel;

import android.os.Bundle;

import app.order.model.OptionItem;
import app.order.model.OrderItem;
import allalor.BaseView;

/**
 * DeliveryMenuItemModule returns DeliveryMenuItemPresenter under this type, so that presenter
 * implements every method here.
 */
public interface DeliveryMenuItemOptionsView extends BaseView {

    void restoreState(Bundle bundle);

    void showLoading();

    void showSelectedOption(OrderItem recentOption);

    void showOptionGroup(OptionItem optionGroup);

    void showCart();

    void showError();

    void showSummary();

    void setTitle(CharSequence title);

    void dismiss();

    void hideDetails();

    void close2();
}
