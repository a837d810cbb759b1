/*
 * Dagger Factory that builds a CartManager from an api client and a response cache, each taken
 * from its own Provider. get() asks both providers again and makes a new CartManager on every
 * call; create is a static shortcut for the constructor.
 */
package app.cart;

import app.api.service.CartApiClient;
import app.cache.ResponseCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartManagerFactory implements Factory<CartManager> {
  private final Provider<CartApiClient> cartApiProvider;

  private final Provider<ResponseCache> cacheProvider;

  public CartManagerFactory(Provider<CartApiClient> cartApiProvider,
      Provider<ResponseCache> cacheProvider) {
    this.cartApiProvider = cartApiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CartManager get() {
    return new CartManager(cartApiProvider.get(), cacheProvider.get());
  }

  public static CartManagerFactory create(Provider<CartApiClient> cartApiProvider,
      Provider<ResponseCache> cacheProvider) {
    return new CartManagerFactory(cartApiProvider, cacheProvider);
  }
}
