/*
 * Dagger factory that creates a new CheckForReloginUseCase on each get call and resolves the
 * SessionRepository from its provider at that moment, not at construction.
 */
package app.session.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<CheckForReloginUseCase> {
  private final Provider<SessionRepository> provider;

  public ApiServiceFactory(Provider<SessionRepository> provider) {
    this.provider = provider;
  }

  public static ApiServiceFactory create(Provider<SessionRepository> provider) {
    return new ApiServiceFactory(provider);
  }

  @Override
  public CheckForReloginUseCase get() {
    return new CheckForReloginUseCase(provider.get());
  }
}
