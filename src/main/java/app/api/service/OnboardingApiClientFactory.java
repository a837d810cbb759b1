/*
 * Dagger factory that constructs a new OnboardingApiClient on each get() call, resolving the
 * UserApi from its provider only when get() runs.
 */
package app.api.service;

import api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingApiClientFactory implements Factory<OnboardingApiClient> {
  private final Provider<UserApi> api;

  public OnboardingApiClientFactory(Provider<UserApi> api) {
    this.api = api;
  }

  public static OnboardingApiClientFactory create(Provider<UserApi> api) {
    return new OnboardingApiClientFactory(api);
  }

  @Override
  public OnboardingApiClient get() {
    return new OnboardingApiClient(api.get());
  }
}
