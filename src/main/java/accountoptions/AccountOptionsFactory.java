/*
 * Supplies a CompositeDisposable by asking the held AccountOptionsModule for one on every get
 * call, caching nothing itself. The static provideDisposables runs the same null-checked module
 * call without needing a factory instance.
 */
package accountoptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class AccountOptionsFactory implements Factory<CompositeDisposable> {
  private final AccountOptionsModule module;

  public AccountOptionsFactory(AccountOptionsModule module) {
    this.module = module;
  }

  public static AccountOptionsFactory create(AccountOptionsModule module) {
    return new AccountOptionsFactory(module);
  }

  /**
   * Returns the module's provideDisposables result. A null result throws
   * NullPointerException with the message below.
   */
  public static CompositeDisposable provideDisposables(AccountOptionsModule instance) {
    return Preconditions.checkNotNull(instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates on every call, so whether callers share one CompositeDisposable depends only on what
   * the module returns.
   */
  @Override
  public CompositeDisposable get() {
    return provideDisposables(module);
  }
}
