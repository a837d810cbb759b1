/*
 * Supplies a CartItemPresenter on demand. It pulls a view and a listener from their providers and
 * passes them to CartItemPresenterModule.createPresenter.
 */
package app.cart.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartItemPresenterModuleFactory implements Factory<CartItemPresenter> {
  private final CartItemPresenterModule module;

  private final Provider<CartView> viewProvider;

  private final Provider<CartItemListener> listenerProvider;

  public CartItemPresenterModuleFactory(CartItemPresenterModule module,
      Provider<CartView> viewProvider, Provider<CartItemListener> listenerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.listenerProvider = listenerProvider;
  }

  public static CartItemPresenterModuleFactory create(CartItemPresenterModule module,
      Provider<CartView> viewProvider, Provider<CartItemListener> listenerProvider) {
    return new CartItemPresenterModuleFactory(module, viewProvider, listenerProvider);
  }

  /**
   * Static path that works without a factory instance. Preconditions.checkNotNull throws with the
   * given message if the module returns null, so callers never receive a null presenter.
   */
  public static CartItemPresenter providePresenter(CartItemPresenterModule module, CartView view,
      CartItemListener listener) {
    return Preconditions.checkNotNull(module.createPresenter(view, listener), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartItemPresenter get() {
    // Each get() queries both providers again, so a new presenter is built on every call.
    return providePresenter(module, viewProvider.get(), listenerProvider.get());
  }
}
