/*
 * Turns the PointsEarnedModule binding into a dagger Factory: each get obtains an impl and routes
 * it through the module, and because the module returns its argument, the result is that same impl
 * object.
 */
package app.points;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes PointsEarnedPresenter through the module's providePresenter, fetching the impl from
 * presenterProvider.
 */
public final class PointsEarnedProviderFactory implements Factory<PointsEarnedPresenter> {
  private final PointsEarnedModule module;

  private final Provider<PointsEarnedPresenterImpl> presenterProvider;

  public PointsEarnedProviderFactory(PointsEarnedModule module,
      Provider<PointsEarnedPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PointsEarnedProviderFactory create(PointsEarnedModule module,
      Provider<PointsEarnedPresenterImpl> presenterProvider) {
    return new PointsEarnedProviderFactory(module, presenterProvider);
  }

  public static PointsEarnedPresenter providePresenter(PointsEarnedModule instance,
      PointsEarnedPresenterImpl presenter) {
    // With this module the null check can fail only if presenterProvider itself yields null.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public PointsEarnedPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }
}
