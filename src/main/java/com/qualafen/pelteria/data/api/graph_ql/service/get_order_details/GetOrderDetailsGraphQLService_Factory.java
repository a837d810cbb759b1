/*
 * Dagger factory for GetOrderDetailsGraphQLService that keeps providers for the authenticated
 * GraphQL service and the request logger and calls the public constructor with their values.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.get_order_details;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderDetailsGraphQLService_Factory implements Factory<GetOrderDetailsGraphQLService> {
  private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public GetOrderDetailsGraphQLService_Factory(Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  @Override
  public GetOrderDetailsGraphQLService get() {
    // No caching here: each get() builds a new service and asks both providers again.
    return new GetOrderDetailsGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }

  /**
   * Static helper for wiring code; it only stores the two providers.
   */
  public static GetOrderDetailsGraphQLService_Factory create(
      Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    return new GetOrderDetailsGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }
}
