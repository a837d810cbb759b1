package app.points;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes PointsEarnedPresenter through the module's providePresenter, fetching the impl from
 * viewProvider.
 */
public final class PointsEarnedProviderFactory implements Factory<PointsEarnedPresenter> {
  private final PointsEarnedModule module;

  private final Provider<PointsEarnedPresenterImpl> viewProvider;

  public PointsEarnedProviderFactory(PointsEarnedModule module,
      Provider<PointsEarnedPresenterImpl> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static PointsEarnedProviderFactory create(PointsEarnedModule module,
      Provider<PointsEarnedPresenterImpl> viewProvider) {
    return new PointsEarnedProviderFactory(module, viewProvider);
  }

  /**
   * A null from the module throws NullPointerException instead of being injected.
   */
  public static PointsEarnedPresenter providePresenter(PointsEarnedModule instance,
      PointsEarnedPresenterImpl view) {
    return Preconditions.checkNotNull(instance.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public PointsEarnedPresenter get() {
    return providePresenter(module, viewProvider.get());
  }
}
