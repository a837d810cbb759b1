/*
 * Dagger factory that builds a new PopupMenuOptionGroupPresenterImpl on every get() call. It
 * passes the view and Resources, each fetched from its provider at that moment. The static create
 * method only wraps the constructor.
 */
package app.provider.menu;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemFactory implements Factory<PopupMenuOptionGroupPresenterImpl> {
  private final Provider<PopupMenuOptionGroupView> viewProvider;
  private final Provider<Resources> resourcesProvider;

  public MenuItemFactory(
      Provider<PopupMenuOptionGroupView> viewProvider,
      Provider<Resources> resourcesProvider) {
    this.viewProvider = viewProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PopupMenuOptionGroupPresenterImpl get() {
    // The argument order must match the presenter constructor: view, then Resources.
    return new PopupMenuOptionGroupPresenterImpl(viewProvider.get(), resourcesProvider.get());
  }

  public static MenuItemFactory create(
      Provider<PopupMenuOptionGroupView> viewProvider,
      Provider<Resources> resourcesProvider) {
    return new MenuItemFactory(
        viewProvider,
        resourcesProvider);
  }
}
