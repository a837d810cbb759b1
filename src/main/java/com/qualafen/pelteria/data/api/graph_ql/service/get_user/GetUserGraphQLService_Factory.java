/*
 * Dagger factory for GetUserGraphQLService that resolves the authenticated GraphQL service and the
 * request logger from providers and passes them to the public constructor.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.get_user;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserGraphQLService_Factory implements Factory<GetUserGraphQLService> {
  private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public GetUserGraphQLService_Factory(Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  @Override
  public GetUserGraphQLService get() {
    // Each get() builds a new service, and provider scoping decides whether the dependencies are
    // shared.
    return new GetUserGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }

  /**
   * Static helper that only stores the providers for later get() calls.
   */
  public static GetUserGraphQLService_Factory create(
      Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    return new GetUserGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }
}
