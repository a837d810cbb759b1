/*
 * Supplies a CartSummaryModel: get pulls a CartSummaryModelMapper from sourceProvider and passes
 * it to the module's provideCartSummaryMapper, rejecting a null result. The static method exposes
 * that null-checked call directly.
 */
package app.dailyevents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import resources.di.CartSummaryModel;
import resources.di.CartSummaryModelMapper;

public final class EventsFactory implements Factory<CartSummaryModel> {
  private final MapperModule module;

  private final Provider<CartSummaryModelMapper> sourceProvider;

  public EventsFactory(MapperModule module, Provider<CartSummaryModelMapper> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static EventsFactory create(MapperModule module,
      Provider<CartSummaryModelMapper> sourceProvider) {
    return new EventsFactory(module, sourceProvider);
  }

  public static CartSummaryModel provideCartSummaryMapper(MapperModule instance,
      CartSummaryModelMapper source) {
    return Preconditions.checkNotNull(instance.provideCartSummaryMapper(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartSummaryModel get() {
    // Nothing is cached, so every get fetches a fresh source from sourceProvider and calls the
    // module again.
    return provideCartSummaryMapper(module, sourceProvider.get());
  }
}
