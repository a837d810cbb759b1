/*
 * Produces a SessionRepository by taking a SessionDataSource from its provider on each get() and
 * passing it to SessionModule.provideSessionRepository. The repository can only be built once a
 * SessionDataSource can be supplied.
 */
package app.modules;

import app.session.usecase.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  private final SessionModule module;

  private final Provider<SessionDataSource> sessionDataSourceProvider;

  public SessionRepositoryFactory(SessionModule module, Provider<SessionDataSource> sessionDataSourceProvider) {
    this.module = module;
    this.sessionDataSourceProvider = sessionDataSourceProvider;
  }

  public static SessionRepositoryFactory create(SessionModule module,
      Provider<SessionDataSource> sessionDataSourceProvider) {
    return new SessionRepositoryFactory(module, sessionDataSourceProvider);
  }

  public static SessionRepository provideSessionRepository(SessionModule module, SessionDataSource sessionDataSource) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null repository.
    return Preconditions
        .checkNotNull(module.provideSessionRepository(sessionDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionRepository get() {
    return provideSessionRepository(module, sessionDataSourceProvider.get());
  }
}
