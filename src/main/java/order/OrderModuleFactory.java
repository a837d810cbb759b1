/*
 * Supplies OrderDetailView through OrderModule. On each get() it takes a
 * SettingsCardPaymentPresenter from the provider, passes it through the module method, and rejects
 * a null result with a NullPointerException.
 */
package order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderModuleFactory implements Factory<OrderDetailView> {
  private final OrderModule module;

  private final Provider<SettingsCardPaymentPresenter> presenterProvider;

  public OrderModuleFactory(OrderModule module,
      Provider<SettingsCardPaymentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderDetailView get() {
    return provideOrderPresenter(module, presenterProvider.get());
  }

  public static OrderModuleFactory create(OrderModule module,
      Provider<SettingsCardPaymentPresenter> presenterProvider) {
    return new OrderModuleFactory(module, presenterProvider);
  }

  public static OrderDetailView provideOrderPresenter(OrderModule instance,
      SettingsCardPaymentPresenter presenter) {
    // Used by get() and callable directly; the module returns its argument, so a null presenter
    // fails at this check.
    return Preconditions.checkNotNull(instance.provideOrderPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
