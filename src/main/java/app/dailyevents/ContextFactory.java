/*
 * Hands out a CompositeDisposable from MapperModule on every get, with no caching in this class.
 * The static provideDisposables performs the same null-checked module call for callers that have
 * no factory.
 */
package app.dailyevents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ContextFactory implements Factory<CompositeDisposable> {
  private final MapperModule module;

  public ContextFactory(MapperModule module) {
    this.module = module;
  }

  public static ContextFactory create(MapperModule module) {
    return new ContextFactory(module);
  }

  /**
   * Returns the module's provideDisposables result. A null result throws NullPointerException.
   */
  public static CompositeDisposable provideDisposables(MapperModule instance) {
    return Preconditions.checkNotNull(instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call reaches the module again, so any sharing of the returned object is decided by the
   * module.
   */
  @Override
  public CompositeDisposable get() {
    return provideDisposables(module);
  }
}
