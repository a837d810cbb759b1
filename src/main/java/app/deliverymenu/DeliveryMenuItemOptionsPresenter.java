package app.deliverymenu;

import android.os.Bundle;

/**
 * Presenter of the delivery item-options dialog: it loads one option group, lists its options,
 * records what the user checks and reverts those choices on cancel.
 */
public interface DeliveryMenuItemOptionsPresenter {

    /** Loads the option group named by the dialog's arguments. */
    void init(Bundle args);

    /** Reverts the choices made since init and closes the dialog. */
    void cancel();

    /** Shows the group's note or required count and its options. */
    void bindOptions();

    /** Records one option's new state; isRequired tells which kind of option it is. */
    void onOptionChecked(int id, boolean checked, boolean isRequired);

    /** Keeps the choices and closes the dialog. */
    void confirm();

    String getTitle();
}
