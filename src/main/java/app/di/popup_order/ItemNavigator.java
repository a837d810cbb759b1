/*
 * Receives the one display state that ItemPresenterImpl.bind picks for an item row.
 */
package app.di.popup_order;

import orderitems.ItemWithPrice;

public interface ItemNavigator {
  void showEmptyState(ItemWithPrice item);
  void showLoadedState(ItemWithPrice item);
  void showDisabledState(ItemWithPrice item);
  void showEnabledState(ItemWithPrice item);
}
