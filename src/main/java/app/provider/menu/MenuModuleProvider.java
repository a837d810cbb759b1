/*
 * Dagger factory that binds PopupMenuOptionGroupPresenter. Each get() takes a new
 * PopupMenuOptionGroupPresenterImpl from its provider and passes it through
 * MenuModule.providePresenter. The static method of the same name is the single path for both.
 */
package app.provider.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuModuleProvider implements Factory<PopupMenuOptionGroupPresenter> {
  private final MenuModule module;
  private final Provider<PopupMenuOptionGroupPresenterImpl> presenterProvider;

  public MenuModuleProvider(
      MenuModule module,
      Provider<PopupMenuOptionGroupPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PopupMenuOptionGroupPresenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static MenuModuleProvider create(
      MenuModule module,
      Provider<PopupMenuOptionGroupPresenterImpl> presenterProvider) {
    return new MenuModuleProvider(module, presenterProvider);
  }

  public static PopupMenuOptionGroupPresenter providePresenter(
      MenuModule instance, PopupMenuOptionGroupPresenterImpl presenter) {
    // A null from the module method triggers a NullPointerException with this message rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
