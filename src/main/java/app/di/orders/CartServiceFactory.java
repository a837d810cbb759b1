package app.di.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import userdata.UserDataProvider;
import userdata.UserDataProviderImpl;

/**
 * Exposes UserDataProvider through the module's provideOrderHistoryRepository. The impl it wraps
 * comes from managerProvider.
 */
public final class CartServiceFactory implements Factory<UserDataProvider> {
  private final OrderHistoryModule dataSource;

  private final Provider<UserDataProviderImpl> managerProvider;

  public CartServiceFactory(OrderHistoryModule dataSource,
      Provider<UserDataProviderImpl> managerProvider) {
    this.dataSource = dataSource;
    this.managerProvider = managerProvider;
  }

  public static CartServiceFactory create(OrderHistoryModule dataSource,
      Provider<UserDataProviderImpl> managerProvider) {
    return new CartServiceFactory(dataSource, managerProvider);
  }

  /**
   * A null from the module throws NullPointerException rather than being injected.
   */
  public static UserDataProvider provideCartService(OrderHistoryModule instance,
      UserDataProviderImpl manager) {
    return Preconditions.checkNotNull(instance.provideOrderHistoryRepository(manager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserDataProvider get() {
    return provideCartService(dataSource, managerProvider.get());
  }
}
