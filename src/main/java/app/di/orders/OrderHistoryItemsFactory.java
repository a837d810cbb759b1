package app.di.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes OrderHistoryPresenter by passing an OrderHistoryPresenterImpl through the module's
 * providePresenter.
 */
public final class OrderHistoryItemsFactory implements Factory<OrderHistoryPresenter> {
  private final OrderHistoryModule dataSource;

  private final Provider<OrderHistoryPresenterImpl> itemsProvider;

  public OrderHistoryItemsFactory(OrderHistoryModule dataSource,
      Provider<OrderHistoryPresenterImpl> itemsProvider) {
    this.dataSource = dataSource;
    this.itemsProvider = itemsProvider;
  }

  public static OrderHistoryItemsFactory create(OrderHistoryModule dataSource,
      Provider<OrderHistoryPresenterImpl> itemsProvider) {
    return new OrderHistoryItemsFactory(dataSource, itemsProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException here.
   */
  public static OrderHistoryPresenter provideOrderHistoryItems(OrderHistoryModule instance,
      OrderHistoryPresenterImpl items) {
    return Preconditions.checkNotNull(instance.providePresenter(items), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new impl is requested from itemsProvider on each call.
   */
  @Override
  public OrderHistoryPresenter get() {
    return provideOrderHistoryItems(dataSource, itemsProvider.get());
  }
}
