/*
 * Produces the DailyEventsView binding by taking a DailyEventsPresenter from sourceProvider and
 * passing it to the module's providePresenter, which must not return null. The static
 * provideDailyEventsView runs that step for a presenter already in hand.
 */
package app.dailyevents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyEventsViewFactory implements Factory<DailyEventsView> {
  private final MapperModule module;

  private final Provider<DailyEventsPresenter> sourceProvider;

  public DailyEventsViewFactory(MapperModule module, Provider<DailyEventsPresenter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DailyEventsViewFactory create(MapperModule module,
      Provider<DailyEventsPresenter> sourceProvider) {
    return new DailyEventsViewFactory(module, sourceProvider);
  }

  public static DailyEventsView provideDailyEventsView(MapperModule instance,
      DailyEventsPresenter source) {
    return Preconditions.checkNotNull(instance.providePresenter(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DailyEventsView get() {
    // The presenter is built first, so each get also triggers whatever sourceProvider does to
    // create it.
    return provideDailyEventsView(module, sourceProvider.get());
  }
}
