/*
 * Dagger factory for the CompositeDisposable built by the module's provideDisposables; every get()
 * asks the module again, and a null result throws NullPointerException through checkNotNull.
 */
package app.di.discounts;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountsModuleProvideFactory implements Factory<CompositeDisposable> {
  private final DiscountsPagerModule module;

  public DiscountsModuleProvideFactory(DiscountsPagerModule module) {
    this.module = module;
  }

  public static DiscountsModuleProvideFactory create(DiscountsPagerModule module) {
    return new DiscountsModuleProvideFactory(module);
  }

  public static CompositeDisposable provideDisposables(DiscountsPagerModule instance) {
    return Preconditions.checkNotNull(instance.provideDisposables(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompositeDisposable get() {
    // This factory caches nothing, so whether callers share one instance depends only on what
    // provideDisposables returns.
    return provideDisposables(module);
  }
}
