/*
 * Dagger factory that builds a new ItemPresenterImpl on every get() call. It passes a navigator
 * and an OrderHistoryPresenter, each fetched from its provider at that moment. Because the
 * presenter keeps the last bound item, separate get() calls yield independent row presenters.
 */
package app.di.popup_order;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.orders.OrderHistoryPresenter;

public final class ItemPresenterFactory implements Factory<ItemPresenterImpl> {
  private final Provider<ItemNavigator> navigatorProvider;
  private final Provider<OrderHistoryPresenter> presenterProvider;

  public ItemPresenterFactory(
      Provider<ItemNavigator> navigatorProvider,
      Provider<OrderHistoryPresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ItemPresenterImpl get() {
    // The argument order must match the ItemPresenterImpl constructor: navigator, then
    // order-history presenter.
    return new ItemPresenterImpl(
        navigatorProvider.get(),
        presenterProvider.get());
  }

  public static ItemPresenterFactory create(
      Provider<ItemNavigator> navigatorProvider,
      Provider<OrderHistoryPresenter> presenterProvider) {
    return new ItemPresenterFactory(
        navigatorProvider,
        presenterProvider);
  }
}
