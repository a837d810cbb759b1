/*
 * Supplies a ScheduleMapper by getting a ScheduleItemsMapper from sourceProvider and passing it to
 * the module's provideDailyEventsMapper; a null result throws NullPointerException. The static
 * method, named like the module's, runs that call for a given source.
 */
package app.dailyevents;

import app.ordering.ScheduleItemsMapper;
import app.ordering.ScheduleMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersFactory implements Factory<ScheduleMapper> {
  private final MapperModule module;

  private final Provider<ScheduleItemsMapper> sourceProvider;

  public OrdersFactory(MapperModule module, Provider<ScheduleItemsMapper> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static OrdersFactory create(MapperModule module,
      Provider<ScheduleItemsMapper> sourceProvider) {
    return new OrdersFactory(module, sourceProvider);
  }

  public static ScheduleMapper provideDailyEventsMapper(MapperModule instance, ScheduleItemsMapper source) {
    return Preconditions.checkNotNull(instance.provideDailyEventsMapper(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScheduleMapper get() {
    // Nothing is cached, so each call fetches a fresh source and calls the module again.
    return provideDailyEventsMapper(module, sourceProvider.get());
  }
}
