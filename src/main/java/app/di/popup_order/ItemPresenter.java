package app.di.popup_order;

import orderitems.ItemWithPrice;

/**
 * Presenter for one item row. It is bound to an item, then opens its feedback form or its details.
 */
public interface ItemPresenter {
  void openFeedbackForm();
  void bind(ItemWithPrice item);
  void openOrderDetails();
}
