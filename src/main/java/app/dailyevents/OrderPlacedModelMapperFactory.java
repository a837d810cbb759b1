/*
 * Supplies an OrderPlacedModelMapper: get obtains an OrderCardMapper from sourceProvider and
 * passes it to the module's provideOrderPlacedMapper, whose null result would raise
 * NullPointerException. The static provideOrderPlacedModelMapper performs that same null-checked
 * step for a caller holding its own OrderCardMapper.
 */
package app.dailyevents;

import app.ordering.OrderCardMapper;
import app.ordering.OrderPlacedModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderPlacedModelMapperFactory implements Factory<OrderPlacedModelMapper> {
  private final MapperModule module;

  private final Provider<OrderCardMapper> sourceProvider;

  public OrderPlacedModelMapperFactory(MapperModule module, Provider<OrderCardMapper> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static OrderPlacedModelMapperFactory create(MapperModule module,
      Provider<OrderCardMapper> sourceProvider) {
    return new OrderPlacedModelMapperFactory(module, sourceProvider);
  }

  public static OrderPlacedModelMapper provideOrderPlacedModelMapper(MapperModule instance,
      OrderCardMapper source) {
    return Preconditions.checkNotNull(instance.provideOrderPlacedMapper(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderPlacedModelMapper get() {
    // The OrderCardMapper is created before the module runs, and nothing is cached, so each call
    // repeats both steps.
    return provideOrderPlacedModelMapper(module, sourceProvider.get());
  }
}
