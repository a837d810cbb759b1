/*
 * Supplies ICalculateMobileOrderingCartGraphQLService by taking the concrete
 * CalculateMobileOrderingCartGraphQLService from its provider and passing it through
 * AppModule.provideCalculateMobileOrderingCartService. The module returns its argument unchanged.
 */
package app.di;

import com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart.CalculateMobileOrderingCartGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart.ICalculateMobileOrderingCartGraphQLService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalculateCartServiceFactory implements Factory<ICalculateMobileOrderingCartGraphQLService> {
  private final AppModule module;

  private final Provider<CalculateMobileOrderingCartGraphQLService> provider;

  public CalculateCartServiceFactory(AppModule module,
      Provider<CalculateMobileOrderingCartGraphQLService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CalculateCartServiceFactory create(AppModule module,
      Provider<CalculateMobileOrderingCartGraphQLService> provider) {
    return new CalculateCartServiceFactory(module, provider);
  }

  /**
   * Static entry point that calls the module method without needing a factory instance. Note that
   * its name differs from the module method it calls.
   */
  public static ICalculateMobileOrderingCartGraphQLService proxyProvideCalculateCartService(
      AppModule instance,
      CalculateMobileOrderingCartGraphQLService calculateMobileOrderingCartGraphQLService) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideCalculateMobileOrderingCartService(calculateMobileOrderingCartGraphQLService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ICalculateMobileOrderingCartGraphQLService get() {
    // Fetches a service from the provider on every call; any reuse of one instance depends on that
    // provider, not on this class.
    return proxyProvideCalculateCartService(module, provider.get());
  }
}
