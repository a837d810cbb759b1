/*
 * Dagger factory that turns a PopupMenuPresenter from its provider into a PopupPresenter through
 * PopupModule.popupPresenter, calling both on every get().
 */
package popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupPresenterFactory implements Factory<PopupPresenter> {
  private final PopupModule module;

  private final Provider<PopupMenuPresenter> provider;

  public PopupPresenterFactory(PopupModule module, Provider<PopupMenuPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PopupPresenterFactory create(PopupModule module, Provider<PopupMenuPresenter> provider) {
    return new PopupPresenterFactory(module, provider);
  }

  public static PopupPresenter providePresenter(PopupModule instance, PopupMenuPresenter menuPresenter) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers always receive a presenter.
    return Preconditions.checkNotNull(instance.popupPresenter(menuPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PopupPresenter get() {
    return providePresenter(module, provider.get());
  }
}
