package app.di.orders;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's provideDisposables result wherever CompositeDisposable is injected.
 */
public final class OrderHistoryProviderFactory implements Factory<CompositeDisposable> {
  private final OrderHistoryModule dataSource;

  public OrderHistoryProviderFactory(OrderHistoryModule dataSource) {
    this.dataSource = dataSource;
  }

  public static OrderHistoryProviderFactory create(OrderHistoryModule dataSource) {
    return new OrderHistoryProviderFactory(dataSource);
  }

  /**
   * A null from provideDisposables throws NullPointerException here.
   */
  public static CompositeDisposable provideBrand(OrderHistoryModule instance) {
    return Preconditions.checkNotNull(instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public CompositeDisposable get() {
    return provideBrand(dataSource);
  }
}
