/*
 * Produces an AddPaymentOptionPresenter by handing a CardMessage, fetched from its provider on
 * every get(), to the HexCodec module's provideDeliveryPricing. The static helper does the real
 * work, so callers can skip the factory instance.
 */
package app.checkout2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PricingModuleFactory implements Factory<AddPaymentOptionPresenter> {
  private final HexCodec module;

  private final Provider<CardMessage> itemProvider;

  public PricingModuleFactory(HexCodec module,
      Provider<CardMessage> itemProvider) {
    this.module = module;
    this.itemProvider = itemProvider;
  }

  @Override
  public AddPaymentOptionPresenter get() {
    return provideDeliveryPricing(module, itemProvider.get());
  }

  public static PricingModuleFactory create(HexCodec module,
      Provider<CardMessage> itemProvider) {
    return new PricingModuleFactory(module, itemProvider);
  }

  public static AddPaymentOptionPresenter provideDeliveryPricing(HexCodec module,
      CardMessage item) {
    // A null from the module becomes a NullPointerException with this message, so neither get()
    // nor this helper returns null.
    return Preconditions.checkNotNull(module.provideDeliveryPricing(item), "Cannot return null from a non-@Nullable @Provides method");
  }
}
