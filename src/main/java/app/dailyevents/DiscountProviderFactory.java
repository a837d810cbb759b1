/*
 * Supplies a DiscountProvider by fetching a CouponDiscountProvider and passing it to the module's
 * provideDiscountsFabMapper; a null from the module raises NullPointerException. The static
 * provideDiscountProvider does the same for a source supplied directly.
 */
package app.dailyevents;

import cart.CouponDiscountProvider;
import cart.DiscountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountProviderFactory implements Factory<DiscountProvider> {
  private final MapperModule module;

  private final Provider<CouponDiscountProvider> sourceProvider;

  public DiscountProviderFactory(MapperModule module, Provider<CouponDiscountProvider> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DiscountProviderFactory create(MapperModule module,
      Provider<CouponDiscountProvider> sourceProvider) {
    return new DiscountProviderFactory(module, sourceProvider);
  }

  public static DiscountProvider provideDiscountProvider(MapperModule instance,
      CouponDiscountProvider source) {
    // Only this null check lies between the module and the caller, so the result is exactly what
    // the module returns, with no conversion added.
    return Preconditions.checkNotNull(instance.provideDiscountsFabMapper(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiscountProvider get() {
    return provideDiscountProvider(module, sourceProvider.get());
  }
}
