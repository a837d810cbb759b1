/*
 * Supplies OrderSummaryView by resolving an OnboardingPresenter and passing it through
 * OrderModule.bindView, which returns the same object typed as the view interface. Consumers
 * therefore reach the presenter only through OrderSummaryView.
 */
package onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderModule_ProvidePresenterFactory implements Factory<OrderSummaryView> {
  private final OrderModule module;

  private final Provider<OnboardingPresenter> presenterProvider;

  public OrderModule_ProvidePresenterFactory(OrderModule module,
      Provider<OnboardingPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrderSummaryView get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static OrderModule_ProvidePresenterFactory create(OrderModule module,
      Provider<OnboardingPresenter> presenterProvider) {
    return new OrderModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link OrderModule#bindView(OnboardingPresenter)}. */
  public static OrderSummaryView providePresenter(OrderModule instance,
      OnboardingPresenter presenter) {
    // Throws a NullPointerException with this message if bindView returns null, which given its
    // body means the presenter provider gave null.
    return Preconditions.checkNotNull(instance.bindView(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
