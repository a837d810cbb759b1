/*
 * Dagger factory for the PricingPresenter binding. Each get() takes a PricingPresenterImpl from
 * its provider and routes it through the module's providePresenter, returning that result. The
 * static provideItem does the same without an instance.
 */
package tortatec.pricing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class TortaTecPricingPresenterFactory implements Factory<PricingPresenter> {
  private final PricingPresenterFactory module;

  private final Provider<PricingPresenterImpl> provider;

  public TortaTecPricingPresenterFactory(PricingPresenterFactory module, Provider<PricingPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TortaTecPricingPresenterFactory create(PricingPresenterFactory module, Provider<PricingPresenterImpl> provider) {
    return new TortaTecPricingPresenterFactory(module, provider);
  }

  public static PricingPresenter provideItem(PricingPresenterFactory module, PricingPresenterImpl presenter) {
    // A null from providePresenter throws a NullPointerException with this message here, before it
    // can reach the view.
    return Preconditions.checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PricingPresenter get() {
    return provideItem(module, provider.get());
  }
}
