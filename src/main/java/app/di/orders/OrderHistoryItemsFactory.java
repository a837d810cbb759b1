/*
 * Supplies OrderHistoryPresenter by routing an OrderHistoryPresenterImpl through the order history
 * module's providePresenter, which decides what object stands behind the interface.
 */
package app.di.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderHistoryItemsFactory implements Factory<OrderHistoryPresenter> {
  private final OrderHistoryModule module;

  private final Provider<OrderHistoryPresenterImpl> presenterProvider;

  /**
   * The module is kept as given and its providePresenter is invoked on every get.
   */
  public OrderHistoryItemsFactory(OrderHistoryModule module,
      Provider<OrderHistoryPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static OrderHistoryItemsFactory create(OrderHistoryModule module,
      Provider<OrderHistoryPresenterImpl> presenterProvider) {
    return new OrderHistoryItemsFactory(module, presenterProvider);
  }

  public static OrderHistoryPresenter providePresenter(OrderHistoryModule instance,
      OrderHistoryPresenterImpl presenter) {
    // Wraps the module call in a null check, so a null presenter fails here with this message.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new impl is requested from presenterProvider on each call.
   */
  @Override
  public OrderHistoryPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }
}
