/*
 * Presenter for one option row: bindItem stores the OptionItem and has the view show it, and
 * setSelected forwards the checked state to the cart presenter.
 */
package app.deliveryoption;

import app.deliverymenu.DeliveryMenuItemOptionsPresenter;
import app.order.model.OptionItem;

public class OptionPresenterImpl implements OptionPresenter {

    private final OptionView view;
    private final DeliveryMenuItemOptionsPresenter cart;
    private OptionItem item;

    public OptionPresenterImpl(OptionView view, DeliveryMenuItemOptionsPresenter cart) {
        this.view = view;
        this.cart = cart;
    }

    @Override
    public void setSelected(final boolean isChecked) {
        // Depends on bindItem having run first, since item stays null until then.
        cart.onOptionChecked((int) item.getId(), isChecked, item.isDefault());
    }

    @Override
    public void bindItem(OptionItem item) {
        this.item = item;
        view.showItem(item);
    }
}
