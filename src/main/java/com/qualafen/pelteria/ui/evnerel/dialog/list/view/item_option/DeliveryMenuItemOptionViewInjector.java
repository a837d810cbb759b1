/*
 * Sets the row view's presenter field, which refreshOption and onCheckedChanged use.
 */
package com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option;

import app.deliveryoption.OptionPresenter;

public final class DeliveryMenuItemOptionViewInjector {
  public static void setPresenter(DeliveryMenuItemOptionView instance, OptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
