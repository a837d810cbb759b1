/*
 * Factory that supplies an OrderDetailsFooterPresenter. It takes an
 * OrderDetailsFooterPresenterImpl from its provider and passes it through the module's
 * providePresenter method. Each get() call asks the provider again, so whether instances are
 * shared depends on that provider.
 */
package app.orderdetails.footer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderDetailsFooterModule_ProvidePresenterFactory
    implements Factory<OrderDetailsFooterPresenter> {
  private final OrderDetailsFooterModule module;

  private final Provider<OrderDetailsFooterPresenterImpl> presenterProvider;

  public OrderDetailsFooterModule_ProvidePresenterFactory(
      OrderDetailsFooterModule module,
      Provider<OrderDetailsFooterPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderDetailsFooterPresenter get() {
    return providePresenterProxy(module, presenterProvider.get());
  }

  public static OrderDetailsFooterModule_ProvidePresenterFactory create(
      OrderDetailsFooterModule module,
      Provider<OrderDetailsFooterPresenterImpl> presenterProvider) {
    return new OrderDetailsFooterModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * Routes the call through the module and throws a NullPointerException with the given message if
   * the module returns null.
   */
  public static OrderDetailsFooterPresenter providePresenterProxy(OrderDetailsFooterModule instance,
      OrderDetailsFooterPresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
