package app.di.popup_order;

/**
 * Exposes ItemPresenterImpl as ItemPresenter by returning the given instance unchanged.
 */
public class PresenterModule {
  ItemPresenter providePresenter(ItemPresenterImpl presenter) {
    return presenter;
  }
}
