/*
 * Maps UserRepositoryImpl to the UserRepository interface through
 * AppModule.providesUserRepository; get() obtains the implementation from its provider and
 * delegates to the static provide method, which throws when the module returns null.
 */
package app.di;

import app.user.UserRepository;
import app.user.UserRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final AppModule module;

  /**
   * Resolved lazily inside get(), never during construction.
   */
  private final Provider<UserRepositoryImpl> provider;

  public UserRepositoryFactory(AppModule module, Provider<UserRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserRepository get() {
    return provide(module, provider.get());
  }

  public static UserRepositoryFactory create(AppModule module,
      Provider<UserRepositoryImpl> provider) {
    return new UserRepositoryFactory(module, provider);
  }

  public static UserRepository provide(AppModule module, UserRepositoryImpl userRepositoryImpl) {
    // The fixed message names the broken non-null contract.
    return Preconditions.checkNotNull(module.providesUserRepository(userRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
