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

  /**
   * Despite its name, this provider supplies the CartView. sessionProvider likewise supplies
   * SharedPreferencesManager.
   */
  private final Provider<CartView> dataProvider;

  private final Provider<SharedPreferencesManager> sessionProvider;

  private final Provider<SetCardAsDefaultUseCase> settingsProvider;

  public OrderSummaryProvidesFactory(
      OrderSummaryModule module,
      Provider<OrderSummaryView> viewProvider,
      Provider<CartView> dataProvider,
      Provider<SharedPreferencesManager> sessionProvider,
      Provider<SetCardAsDefaultUseCase> settingsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  public static OrderSummaryProvidesFactory create(
      OrderSummaryModule module,
      Provider<OrderSummaryView> viewProvider,
      Provider<CartView> dataProvider,
      Provider<SharedPreferencesManager> sessionProvider,
      Provider<SetCardAsDefaultUseCase> settingsProvider) {
    return new OrderSummaryProvidesFactory(module, viewProvider, dataProvider, sessionProvider, settingsProvider);
  }

  public static OrderSummaryPresenter provideOrderSummaryPresenter(
      OrderSummaryModule instance,
      OrderSummaryView view,
      CartView data,
      SharedPreferencesManager session,
      SetCardAsDefaultUseCase settings) {
    // A null from createPresenter throws NullPointerException here. As written, the module always
    // returns a new object.
    return Preconditions.checkNotNull(instance.createPresenter(view, data, session, settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderSummaryPresenter get() {
    // Argument order must match createPresenter: view, cart, preferences manager, then settings.
    // All four providers are asked on every call.
    return provideOrderSummaryPresenter(module, viewProvider.get(), dataProvider.get(), sessionProvider.get(), settingsProvider.get());
  }
}
