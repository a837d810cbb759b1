/*
 * Dagger factory that builds a new PopupMenuPresenter on every get() call, taking the view and the
 * popup menu header from their providers at that moment; create only wraps the constructor and
 * resolves nothing.
 */
package popup;

import dagger.internal.Factory;

import javax.inject.Provider;

import popupheader.PopupMenuHeader;

public final class PopupMenuPresenterFactory implements Factory<PopupMenuPresenter> {
  private final Provider<PopupMenuView> viewProvider;

  private final Provider<PopupMenuHeader> headerProvider;

  public PopupMenuPresenterFactory(Provider<PopupMenuView> viewProvider, Provider<PopupMenuHeader> headerProvider) {
    this.viewProvider = viewProvider;
    this.headerProvider = headerProvider;
  }

  public static PopupMenuPresenterFactory create(Provider<PopupMenuView> viewProvider, Provider<PopupMenuHeader> headerProvider) {
    return new PopupMenuPresenterFactory(viewProvider, headerProvider);
  }

  @Override
  public PopupMenuPresenter get() {
    return new PopupMenuPresenter(viewProvider.get(), headerProvider.get());
  }
}
