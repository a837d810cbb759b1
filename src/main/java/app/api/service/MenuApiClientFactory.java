/*
 * Dagger factory that constructs a new MenuApiClient on each get() call, using the MainApi the
 * provider returns at that moment.
 */
package app.api.service;

import api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuApiClientFactory implements Factory<MenuApiClient> {
  private final Provider<MainApi> api;

  public MenuApiClientFactory(Provider<MainApi> api) {
    this.api = api;
  }

  public static MenuApiClientFactory create(Provider<MainApi> api) {
    return new MenuApiClientFactory(api);
  }

  @Override
  public MenuApiClient get() {
    return new MenuApiClient(api.get());
  }
}
