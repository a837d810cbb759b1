package app.di.popup_order;

import orderitems.ItemWithPrice;

/**
 * Presenter for one item row. It is bound to an item, then started and stopped.
 */
public interface ItemPresenter {
  void start();
  void bind(ItemWithPrice item);
  void stop();
}
