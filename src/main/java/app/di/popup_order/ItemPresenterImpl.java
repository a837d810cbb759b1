package app.di.popup_order;

import orderitems.ItemWithPrice;
import app.password.validation.StringUtils;
import app.di.orders.OrderHistoryPresenter;

public class ItemPresenterImpl implements ItemPresenter {
  private final ItemNavigator navigator;
  private final OrderHistoryPresenter presenter;
  private ItemWithPrice item;

  public ItemPresenterImpl(ItemNavigator navigator, OrderHistoryPresenter presenter) {
    this.navigator = navigator;
    this.presenter = presenter;
  }

  @Override
  public void openFeedbackForm() {
    //noinspection ConstantConditions
    if (item != null) {
      // This does nothing before the first bind, because no item is held yet.
      presenter.openFeedbackForm(item.getId());
    }
  }

  @Override
  public void bind(ItemWithPrice item) {
    // The item is stored before a state is chosen, so openFeedbackForm and openOrderDetails always
    // act on the most recent item.
    this.item = item;
    String price = item.getPrice();
    boolean isEnabled = item.isEnabled();

    // With no price, the row is enabled or disabled according to the flag. With a price, it is
    // empty when disabled and loaded when enabled.
    if (StringUtils.isEmpty(price) && isEnabled) {
      navigator.showEnabledState(item);
    } else if (StringUtils.isEmpty(price) && !isEnabled) {
      navigator.showDisabledState(item);
    } else if (!StringUtils.isEmpty(price) && !isEnabled){
      navigator.showEmptyState(item);
    } else {
      navigator.showLoadedState(item);
    }
  }

  @Override
  public void openOrderDetails() {
    //noinspection ConstantConditions
    if (item != null) {
      // Like openFeedbackForm, this is a no-op until an item has been bound.
      presenter.openOrderDetails(item.getId(),
          item.getViewType(), item.isHidePrice());
    }
  }
}
