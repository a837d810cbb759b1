/*
 * Presenter contract for one delivery menu option: bind its data, then report selection changes.
 */
package app.deliveryoption;

import app.order.model.OptionItem;

public interface OptionPresenter {
    void setSelected(boolean isChecked);

    void bindItem(OptionItem value);
}
