/*
 * Dagger factory that constructs a new NotificationApiClient on each get() call, resolving the
 * MainApi from its provider only when get() is invoked.
 */
package app.api.service;

import api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationApiClientFactory implements Factory<NotificationApiClient> {
  private final Provider<MainApi> api;

  public NotificationApiClientFactory(Provider<MainApi> api) {
    this.api = api;
  }

  public static NotificationApiClientFactory create(Provider<MainApi> api) {
    return new NotificationApiClientFactory(api);
  }

  @Override
  public NotificationApiClient get() {
    return new NotificationApiClient(api.get());
  }
}
