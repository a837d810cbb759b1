/*
 * Supplies an OrderingStatusFormatter: get takes an OrderingStatusFormatterImpl from
 * sourceProvider and hands it to the module's provideMobileOrderingMapper, whose return must not
 * be null.
 */
package app.dailyevents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import formatting.OrderingStatusFormatter;
import formatting.OrderingStatusFormatterImpl;

import javax.inject.Provider;

public final class OrderingStatusFormatterFactory implements Factory<OrderingStatusFormatter> {
  private final MapperModule module;

  private final Provider<OrderingStatusFormatterImpl> sourceProvider;

  public OrderingStatusFormatterFactory(MapperModule module, Provider<OrderingStatusFormatterImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static OrderingStatusFormatterFactory create(MapperModule module,
      Provider<OrderingStatusFormatterImpl> sourceProvider) {
    return new OrderingStatusFormatterFactory(module, sourceProvider);
  }

  public static OrderingStatusFormatter provideOrderingStatusFormatter(MapperModule instance,
      OrderingStatusFormatterImpl source) {
    // Whatever the module returns is passed on unchanged after the null check. A null result
    // throws NullPointerException with the message shown, so the module method has to return an
    // object on every call.
    return Preconditions.checkNotNull(instance.provideMobileOrderingMapper(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderingStatusFormatter get() {
    return provideOrderingStatusFormatter(module, sourceProvider.get());
  }
}
