/*
 * Dagger factory that constructs a new CartApiClient on each get() call, using the MainApi the
 * provider returns at that moment.
 */
package app.api.service;

import api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartApiClientFactory implements Factory<CartApiClient> {
  private final Provider<MainApi> api;

  public CartApiClientFactory(Provider<MainApi> api) {
    this.api = api;
  }

  public static CartApiClientFactory create(Provider<MainApi> api) {
    return new CartApiClientFactory(api);
  }

  @Override
  public CartApiClient get() {
    return new CartApiClient(api.get());
  }
}
