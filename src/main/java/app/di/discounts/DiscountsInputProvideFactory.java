/*
 * Dagger factory that yields a DiscountPageMapper by handing a DiscountPageContainerMapper to the
 * module's provideModelMapper. get() resolves the container mapper from its provider on every call
 * and passes it through the static provideDiscountsInput, which other generated code can also call
 * directly with an instance it already holds.
 */
package app.di.discounts;

import app.resources.DiscountPageContainerMapper;
import app.resources.DiscountPageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscountsInputProvideFactory implements Factory<DiscountPageMapper> {
  private final DiscountsPagerModule module;

  private final Provider<DiscountPageContainerMapper> inputProvider;

  public DiscountsInputProvideFactory(DiscountsPagerModule module,
      Provider<DiscountPageContainerMapper> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static DiscountsInputProvideFactory create(DiscountsPagerModule module,
      Provider<DiscountPageContainerMapper> inputProvider) {
    return new DiscountsInputProvideFactory(module, inputProvider);
  }

  public static DiscountPageMapper provideDiscountsInput(DiscountsPagerModule instance,
      DiscountPageContainerMapper inputProvider) {
    // A null from the module makes checkNotNull throw NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideModelMapper(inputProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DiscountPageMapper get() {
    return provideDiscountsInput(module, inputProvider.get());
  }
}
