/*
 * Exposes a CompositeDisposable by calling the order history module's provideDisposables each time
 * get runs; it takes no provider inputs.
 */
package app.di.orders;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's provideDisposables result wherever CompositeDisposable is injected.
 */
public final class OrderHistoryProviderFactory implements Factory<CompositeDisposable> {
  private final OrderHistoryModule module;

  public OrderHistoryProviderFactory(OrderHistoryModule module) {
    this.module = module;
  }

  public static OrderHistoryProviderFactory create(OrderHistoryModule module) {
    return new OrderHistoryProviderFactory(module);
  }

  public static CompositeDisposable provideDisposables(OrderHistoryModule instance) {
    // Whether callers share one CompositeDisposable depends on what provideDisposables returns; a
    // null return fails here with this message.
    return Preconditions.checkNotNull(instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public CompositeDisposable get() {
    return provideDisposables(module);
  }
}
