/*
 * Dagger factory that calls the MobileOrderRepositoryImpl constructor directly, with no module
 * method in between. get() resolves the request service, the details service and the remote
 * config, in that order, and hands them to the constructor. There is no null check on the result,
 * since new never yields null.
 */
package app.order.factory;

import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService;

import app.config.remote.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Yields a MobileOrderRepositoryImpl built from the two GraphQL
 * services and remote config.
 */
public final class MobileOrderRepositoryImplFactory implements Factory<MobileOrderRepositoryImpl> {
  private final Provider<IMobileOrderRequestGraphQLService> requestService;

  private final Provider<IMobileOrderDetailsGraphQLService> detailsService;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public MobileOrderRepositoryImplFactory(Provider<IMobileOrderRequestGraphQLService> requestService,
      Provider<IMobileOrderDetailsGraphQLService> detailsService,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.requestService = requestService;
    this.detailsService = detailsService;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MobileOrderRepositoryImplFactory create(
      Provider<IMobileOrderRequestGraphQLService> requestService,
      Provider<IMobileOrderDetailsGraphQLService> detailsService,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Equivalent to calling the constructor with the same three providers.
    return new MobileOrderRepositoryImplFactory(requestService, detailsService, remoteConfigProvider);
  }

  @Override
  public MobileOrderRepositoryImpl get() {
    // Each call resolves the providers again and returns a new repository.
    return new MobileOrderRepositoryImpl(requestService.get(), detailsService.get(), remoteConfigProvider.get());
  }
}
