/*
 * Dagger factory that creates a new CreateSessionUseCase on each get call and resolves the
 * SessionRepository from its provider at that moment, not at construction.
 */
package app.session.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<CreateSessionUseCase> {
  private final Provider<SessionRepository> provider;

  public RepositoryFactory(Provider<SessionRepository> provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(Provider<SessionRepository> provider) {
    return new RepositoryFactory(provider);
  }

  @Override
  public CreateSessionUseCase get() {
    return new CreateSessionUseCase(provider.get());
  }
}
