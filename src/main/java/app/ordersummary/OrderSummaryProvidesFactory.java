/*
 * Dagger factory that yields an OrderSummaryPresenter. It pulls the view, cart, preferences
 * manager and default-card use case from four providers and passes them to
 * OrderSummaryModule.createPresenter. The static provideOrderSummaryPresenter makes the same call
 * on values that are already resolved, so a caller holding those instances can skip the providers.
 */
package app.ordersummary;

import app.cards2.SetCardAsDefaultUseCase;
import app.di.cart.CartView;
import app.sharedpreferences.SharedPreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderSummaryProvidesFactory implements Factory<OrderSummaryPresenter> {
  private final OrderSummaryModule module;

  private final Provider<OrderSummaryView> viewProvider;

  private final Provider<CartView> cartProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<SetCardAsDefaultUseCase> settingsProvider;

  public OrderSummaryProvidesFactory(
      OrderSummaryModule module,
      Provider<OrderSummaryView> viewProvider,
      Provider<CartView> cartProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<SetCardAsDefaultUseCase> settingsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.cartProvider = cartProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static OrderSummaryProvidesFactory create(
      OrderSummaryModule module,
      Provider<OrderSummaryView> viewProvider,
      Provider<CartView> cartProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<SetCardAsDefaultUseCase> settingsProvider) {
    return new OrderSummaryProvidesFactory(module, viewProvider, cartProvider, preferencesManagerProvider, settingsProvider);
  }

  public static OrderSummaryPresenter provideOrderSummaryPresenter(
      OrderSummaryModule instance,
      OrderSummaryView view,
      CartView cart,
      SharedPreferencesManager preferencesManager,
      SetCardAsDefaultUseCase settings) {
    // A null result from createPresenter becomes a NullPointerException carrying this message
    // instead of being returned, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.createPresenter(view, cart, preferencesManager, settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderSummaryPresenter get() {
    // Each get asks every provider again, in argument order: view, cart, preferences manager, then
    // use case. Whether those calls return shared or new instances depends on how the providers
    // were bound, not on this factory.
    return provideOrderSummaryPresenter(module, viewProvider.get(), cartProvider.get(), preferencesManagerProvider.get(), settingsProvider.get());
  }
}
