/*
 * Dagger factory for MobileOrdersRepository: get takes a MobileOrdersRepositoryImpl from its
 * provider and hands it to RepositoryModule.provideMobileOrdersRepository. provideInstance does
 * the same with an instance passed in directly, and Preconditions.checkNotNull turns a null result
 * into a NullPointerException with the message shown.
 */
package app.di2;

import app.di.module.MobileOrdersRepositoryImpl;
import app.presenter.MobileOrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesOtherFactory implements Factory<MobileOrdersRepository> {
  private final RepositoryModule module;

  private final Provider<MobileOrdersRepositoryImpl> other;

  public ProvidesOtherFactory(RepositoryModule module,
      Provider<MobileOrdersRepositoryImpl> other) {
    this.module = module;
    this.other = other;
  }

  public static ProvidesOtherFactory create(RepositoryModule module,
      Provider<MobileOrdersRepositoryImpl> other) {
    return new ProvidesOtherFactory(module, other);
  }

  public static MobileOrdersRepository provideInstance(RepositoryModule module,
      MobileOrdersRepositoryImpl other) {
    return Preconditions.checkNotNull(module.provideMobileOrdersRepository(other), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MobileOrdersRepository get() {
    return provideInstance(module, other.get());
  }
}
