/*
 * Supplies the location presenter to Dagger: on each get() it takes a LocationPresenterImpl from
 * the provider and routes it through LocationModule.providePresenter, which hands back the same
 * object typed as LocationPresenter.
 */
package app.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationPresenterFactory implements Factory<LocationPresenter> {
  private final LocationModule module;

  private final Provider<LocationPresenterImpl> presenterProvider;

  public LocationPresenterFactory(LocationModule module, Provider<LocationPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocationPresenter get() {
    return proxyProvidePresenter(module, presenterProvider.get());
  }

  public static LocationPresenterFactory create(
      LocationModule module, Provider<LocationPresenterImpl> presenterProvider) {
    return new LocationPresenterFactory(module, presenterProvider);
  }

  /**
   * A null from the module method makes checkNotNull throw with the given message, so get() never
   * returns null.
   */
  public static LocationPresenter proxyProvidePresenter(
      LocationModule instance, LocationPresenterImpl presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
