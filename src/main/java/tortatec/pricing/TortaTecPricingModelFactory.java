/*
 * Dagger factory that constructs a new PricingPresenterImpl on every get(). It takes the
 * PricingView from its provider at that call, not at factory creation.
 */
package tortatec.pricing;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class TortaTecPricingModelFactory implements Factory<PricingPresenterImpl> {
  private final Provider<PricingView> provider;

  public TortaTecPricingModelFactory(Provider<PricingView> provider) {
    this.provider = provider;
  }

  public static TortaTecPricingModelFactory create(Provider<PricingView> provider) {
    return new TortaTecPricingModelFactory(provider);
  }

  @Override
  public PricingPresenterImpl get() {
    return new PricingPresenterImpl(provider.get());
  }
}
