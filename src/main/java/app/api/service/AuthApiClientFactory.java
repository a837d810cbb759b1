/*
 * Dagger factory that builds a new AuthApiClient on each get() call, pulling the UserApi and
 * MainApi from their providers at that moment rather than at construction.
 */
package app.api.service;

import api.MainApi;
import api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthApiClientFactory implements Factory<AuthApiClient> {
  private final Provider<UserApi> authApi;
  private final Provider<MainApi> api;

  public AuthApiClientFactory(Provider<UserApi> authApi, Provider<MainApi> api) {
    this.authApi = authApi;
    this.api = api;
  }

  public static AuthApiClientFactory create(Provider<UserApi> authApi, Provider<MainApi> api) {
    return new AuthApiClientFactory(authApi, api);
  }

  @Override
  public AuthApiClient get() {
    return new AuthApiClient(authApi.get(), api.get());
  }
}
