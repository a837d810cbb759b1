/*
 * Dagger factory that constructs a new EnrollmentApiClient on each get() call, resolving the
 * MainApi from its provider only when get() runs.
 */
package app.api.service;

import api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentApiClientFactory implements Factory<EnrollmentApiClient> {
  private final Provider<MainApi> api;

  public EnrollmentApiClientFactory(Provider<MainApi> api) {
    this.api = api;
  }

  public static EnrollmentApiClientFactory create(Provider<MainApi> api) {
    return new EnrollmentApiClientFactory(api);
  }

  @Override
  public EnrollmentApiClient get() {
    return new EnrollmentApiClient(api.get());
  }
}
