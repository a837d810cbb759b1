package app.modules;

import app.session.usecase.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionRepository, built by SessionModule from a SessionDataSource that is
 * resolved again on every get().
 */
public final class TrackerFactory implements Factory<SessionRepository> {
  private final SessionModule module;

  private final Provider<SessionDataSource> repositoryProvider;

  public TrackerFactory(SessionModule module, Provider<SessionDataSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TrackerFactory create(SessionModule module,
      Provider<SessionDataSource> repositoryProvider) {
    return new TrackerFactory(module, repositoryProvider);
  }

  /**
   * A null from the module is rejected with NullPointerException, so a SessionRepository is never
   * injected as null.
   */
  public static SessionRepository provideTracker(SessionModule module, SessionDataSource repository) {
    return Preconditions
        .checkNotNull(module.provideSessionRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionRepository get() {
    return provideTracker(module, repositoryProvider.get());
  }
}
