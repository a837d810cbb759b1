/*
 * Supplies MobileOrderDetailsGraphQLService instances to Dagger. Each get() call pulls an
 * AuthenticatedGraphQLService and a RequestLogger from the two held providers and passes them to
 * the service constructor.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileOrderDetailsGraphQLService_Factory implements Factory<MobileOrderDetailsGraphQLService> {
  private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public MobileOrderDetailsGraphQLService_Factory(Provider<AuthenticatedGraphQLService> graphQLServiceProvider, Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  @Override
  public MobileOrderDetailsGraphQLService get() {
    // Nothing is cached here, so every call builds a new service. Whether the two dependencies are
    // reused across calls is decided by their providers' bindings. Argument order must match the
    // constructor: GraphQL service first, logger second.
    return new MobileOrderDetailsGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MobileOrderDetailsGraphQLService_Factory create(Provider<AuthenticatedGraphQLService> graphQLServiceProvider, Provider<RequestLogger> logJsonManagerProvider) {
    return new MobileOrderDetailsGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }
}
