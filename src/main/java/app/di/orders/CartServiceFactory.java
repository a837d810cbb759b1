/*
 * Supplies a UserDataProvider by passing the UserDataProviderImpl from managerProvider through the
 * order history module's provideOrderHistoryRepository, so consumers see only the interface.
 */
package app.di.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import userdata.UserDataProvider;
import userdata.UserDataProviderImpl;

public final class CartServiceFactory implements Factory<UserDataProvider> {
  private final OrderHistoryModule module;

  private final Provider<UserDataProviderImpl> managerProvider;

  public CartServiceFactory(OrderHistoryModule module,
      Provider<UserDataProviderImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  public static CartServiceFactory create(OrderHistoryModule module,
      Provider<UserDataProviderImpl> managerProvider) {
    return new CartServiceFactory(module, managerProvider);
  }

  public static UserDataProvider provideOrderHistoryRepository(OrderHistoryModule instance,
      UserDataProviderImpl manager) {
    // A null from the module fails here with this message instead of reaching whatever injects
    // UserDataProvider.
    return Preconditions.checkNotNull(instance.provideOrderHistoryRepository(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserDataProvider get() {
    // managerProvider is asked for its value on every call; sharing depends on how that provider
    // is scoped.
    return provideOrderHistoryRepository(module, managerProvider.get());
  }
}
