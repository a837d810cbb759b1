/*
 * Dagger factory that exposes a DiscountsPagerPresenter by passing a concrete DiscountsPresenter
 * through the module's providePresenter. get() first obtains the DiscountsPresenter from its
 * provider, then returns what providePresenter gives for it; a null result throws
 * NullPointerException from checkNotNull.
 */
package app.di.discounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountsPresenterProvideFactory implements Factory<DiscountsPagerPresenter> {
  private final DiscountsPagerModule module;

  private final Provider<DiscountsPresenter> presenterProvider;

  public DiscountsPresenterProvideFactory(DiscountsPagerModule module,
      Provider<DiscountsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static DiscountsPresenterProvideFactory create(DiscountsPagerModule module,
      Provider<DiscountsPresenter> presenterProvider) {
    return new DiscountsPresenterProvideFactory(module, presenterProvider);
  }

  /**
   * Static so that other generated code can reuse this binding with a DiscountsPresenter it
   * already holds.
   */
  public static DiscountsPagerPresenter provideDiscountsPresenter(DiscountsPagerModule instance,
      DiscountsPresenter presenterProvider) {
    return Preconditions.checkNotNull(instance.providePresenter(presenterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiscountsPagerPresenter get() {
    return provideDiscountsPresenter(module, presenterProvider.get());
  }
}
