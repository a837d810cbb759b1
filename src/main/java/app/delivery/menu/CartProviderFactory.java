/*
 * Supplies the CartSummaryModel binding. Each get() fetches a CartSummaryModelMapper from its
 * provider and passes it through the module's provideCart, which returns the mapper itself. The
 * static provideCart throws with the given message instead of handing a null to callers.
 */
package app.delivery.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import resources.di.CartSummaryModel;
import resources.di.CartSummaryModelMapper;
import javax.inject.Provider;

public final class CartProviderFactory implements Factory<CartSummaryModel> {
  private final DeliveryMenuModule module;
  private final Provider<CartSummaryModelMapper> cartSourceProvider;

  public CartProviderFactory(DeliveryMenuModule module, Provider<CartSummaryModelMapper> cartSourceProvider) {
    this.module = module;
    this.cartSourceProvider = cartSourceProvider;
  }

  @Override
  public CartSummaryModel get() {
    return provideCart(module, cartSourceProvider.get());
  }

  public static CartProviderFactory create(DeliveryMenuModule module, Provider<CartSummaryModelMapper> cartSourceProvider) {
    return new CartProviderFactory(module, cartSourceProvider);
  }

  /** Proxies {@link DeliveryMenuModule#provideCart(CartSummaryModelMapper)}. */
  public static CartSummaryModel provideCart(DeliveryMenuModule instance, CartSummaryModelMapper cartSource) {
    // provideCart returns its argument, so this check fails only when the provider yielded null.
    return Preconditions.checkNotNull(instance.provideCart(cartSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
