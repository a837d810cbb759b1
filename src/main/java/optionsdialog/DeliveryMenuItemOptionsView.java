/*
 * The presenter drives the options dialog through these calls: it sets the option list, shows or
 * hides the required-choice message, and closes the dialog.
 */
package optionsdialog;

import app.order.model.OptionItem;

import java.util.List;

/**
 * What DeliveryMenuItemOptionsPresenterImpl asks of DeliveryMenuItemOptionsDialogFragment.
 */
public interface DeliveryMenuItemOptionsView {

    void setOptions(List<OptionItem> optionItems);

    void showRequiredMessage(String message);

    void hideRequiredMessage();

    void dismissDialog();
}
