/*
 * Exposes the cancel-delivery-order GraphQL service under its interface type: get() obtains the
 * concrete CancelDeliveryOrderGraphQLService from its provider and passes it to
 * AppModule.provideCancelDeliveryOrderGraphQLService, whose return value becomes the injected
 * ICancelDeliveryOrderGraphQLService. The static provide method performs the same mapping for
 * callers that already hold a service.
 */
package app.di;

import com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order.CancelDeliveryOrderGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order.ICancelDeliveryOrderGraphQLService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CancelDeliveryOrderServiceFactory implements Factory<ICancelDeliveryOrderGraphQLService> {
  private final AppModule module;

  private final Provider<CancelDeliveryOrderGraphQLService> serviceProvider;

  public CancelDeliveryOrderServiceFactory(AppModule module,
      Provider<CancelDeliveryOrderGraphQLService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ICancelDeliveryOrderGraphQLService get() {
    // The concrete service is requested from its provider on every call; any reuse depends on that
    // provider.
    return provide(module, serviceProvider.get());
  }

  public static CancelDeliveryOrderServiceFactory create(AppModule module,
      Provider<CancelDeliveryOrderGraphQLService> serviceProvider) {
    return new CancelDeliveryOrderServiceFactory(module, serviceProvider);
  }

  public static ICancelDeliveryOrderGraphQLService provide(AppModule module,
      CancelDeliveryOrderGraphQLService service) {
    return Preconditions.checkNotNull(module.provideCancelDeliveryOrderGraphQLService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
