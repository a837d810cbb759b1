/*
 * Binds IMobileOrderRequestGraphQLService to the value
 * AppModule.provideMobileOrderRequestGraphQLService returns for a concrete
 * MobileOrderRequestGraphQLService. get() obtains the concrete service from its provider, then
 * runs the static provide method, which is also usable directly and rejects a null result with a
 * NullPointerException.
 */
package app.di;

import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.MobileOrderRequestGraphQLService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MobileOrderRequestServiceFactory implements Factory<IMobileOrderRequestGraphQLService> {
  private final AppModule module;

  private final Provider<MobileOrderRequestGraphQLService> provider;

  public MobileOrderRequestServiceFactory(AppModule module,
      Provider<MobileOrderRequestGraphQLService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IMobileOrderRequestGraphQLService get() {
    // Each call re-resolves the concrete service and re-invokes the module, so nothing is cached
    // at this level.
    return provide(module, provider.get());
  }

  public static MobileOrderRequestServiceFactory create(AppModule module,
      Provider<MobileOrderRequestGraphQLService> provider) {
    return new MobileOrderRequestServiceFactory(module, provider);
  }

  public static IMobileOrderRequestGraphQLService provide(AppModule module,
      MobileOrderRequestGraphQLService service) {
    return Preconditions.checkNotNull(module.provideMobileOrderRequestGraphQLService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
