/*
 * Supplies an ItemPresenter by taking a HorizontalContainerPresenter from its provider and passing
 * it through PresenterBinder.bindPresenter.
 */
package app.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HorizontalOrderPlacedPresenterFactory implements Factory<ItemPresenter> {
  private final PresenterBinder module;
  private final Provider<HorizontalContainerPresenter> presenterProvider;

  public HorizontalOrderPlacedPresenterFactory(PresenterBinder module,
      Provider<HorizontalContainerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static HorizontalOrderPlacedPresenterFactory create(PresenterBinder module,
      Provider<HorizontalContainerPresenter> presenterProvider) {
    return new HorizontalOrderPlacedPresenterFactory(module, presenterProvider);
  }

  /**
   * Throws with the given message if bindPresenter returns null, so this never hands out a null
   * ItemPresenter.
   */
  public static ItemPresenter providePresenter(PresenterBinder module,
      HorizontalContainerPresenter presenter) {
    return Preconditions.checkNotNull(module.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemPresenter get() {
    // The provider is asked again on every get(), so how many underlying presenters exist depends
    // on that provider.
    return providePresenter(module, presenterProvider.get());
  }
}
