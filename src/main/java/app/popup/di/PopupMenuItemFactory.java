/*
 * Creates a new CustomizationPresenterImpl on every get() from a customization view contract and a
 * PopupMenuView, reading both providers in constructor order, with nothing cached. It matches the
 * Provider<CustomizationPresenterImpl> that PopupModuleProvidesFactory takes.
 */
package app.popup.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import popupmenu.PopupMenuView;

public final class PopupMenuItemFactory implements Factory<CustomizationPresenterImpl> {
  private final Provider<CustomizationViewContract> viewProvider;

  private final Provider<PopupMenuView> popupMenuViewProvider;

  public PopupMenuItemFactory(Provider<CustomizationViewContract> viewProvider,
      Provider<PopupMenuView> popupMenuViewProvider) {
    this.viewProvider = viewProvider;
    this.popupMenuViewProvider = popupMenuViewProvider;
  }

  public static PopupMenuItemFactory create(Provider<CustomizationViewContract> viewProvider,
      Provider<PopupMenuView> popupMenuViewProvider) {
    return new PopupMenuItemFactory(viewProvider, popupMenuViewProvider);
  }

  @Override
  public CustomizationPresenterImpl get() {
    return new CustomizationPresenterImpl(viewProvider.get(),popupMenuViewProvider.get());
  }
}
