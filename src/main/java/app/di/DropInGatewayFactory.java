/*
 * Exposes a DropInGateway made by AppModule.provideDropInGateway from a BraintreeDropInManager;
 * get() resolves the manager through its provider and delegates to the static provide method,
 * which throws on a null gateway.
 */
package app.di;

import app.payment.dropin.BraintreeDropInManager;
import app.payment.dropin.DropInGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DropInGatewayFactory implements Factory<DropInGateway> {
  private final AppModule module;

  private final Provider<BraintreeDropInManager> provider;

  public DropInGatewayFactory(AppModule module, Provider<BraintreeDropInManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DropInGateway get() {
    // The manager is requested again on every call to get().
    return provide(module, provider.get());
  }

  public static DropInGatewayFactory create(AppModule module,
      Provider<BraintreeDropInManager> provider) {
    return new DropInGatewayFactory(module, provider);
  }

  public static DropInGateway provide(AppModule module, BraintreeDropInManager
      braintreeDropInManager) {
    return Preconditions.checkNotNull(module.provideDropInGateway(braintreeDropInManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
