/*
 * View contract that renders one delivery option item handed over by the presenter.
 */
package app.deliveryoption;

import app.order.model.OptionItem;

public interface OptionView {
    void showItem(OptionItem item);
}
