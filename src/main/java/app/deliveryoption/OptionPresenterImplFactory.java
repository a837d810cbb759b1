/*
 * Dagger factory that builds a new OptionPresenterImpl on each get call, pulling the view and cart
 * presenter from their providers at that moment.
 */
package app.deliveryoption;

import app.deliverymenu.DeliveryMenuItemOptionsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OptionPresenterImplFactory implements Factory<OptionPresenterImpl> {
  private final Provider<OptionView> viewProvider;

  private final Provider<DeliveryMenuItemOptionsPresenter> cartProvider;

  public OptionPresenterImplFactory(
      Provider<OptionView> viewProvider, Provider<DeliveryMenuItemOptionsPresenter> cartProvider) {
    this.viewProvider = viewProvider;
    this.cartProvider = cartProvider;
  }

  public static OptionPresenterImplFactory create(
      Provider<OptionView> viewProvider, Provider<DeliveryMenuItemOptionsPresenter> cartProvider) {
    return new OptionPresenterImplFactory(viewProvider, cartProvider);
  }

  @Override
  public OptionPresenterImpl get() {
    // Nothing is cached: two get calls yield two presenters, each holding whatever the providers
    // return then.
    return new OptionPresenterImpl(viewProvider.get(), cartProvider.get());
  }
}
