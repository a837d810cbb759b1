/*
 * Dagger factory that constructs a new CouponApiClient on each get() call, resolving the MainApi
 * from its provider only at that point.
 */
package app.api.service;

import api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponApiClientFactory implements Factory<CouponApiClient> {
  private final Provider<MainApi> api;

  public CouponApiClientFactory(Provider<MainApi> api) {
    this.api = api;
  }

  public static CouponApiClientFactory create(Provider<MainApi> api) {
    return new CouponApiClientFactory(api);
  }

  @Override
  public CouponApiClient get() {
    return new CouponApiClient(api.get());
  }
}
