/*
 * Makes StartSessionGraphQLService instances for Dagger. It resolves the authenticated GraphQL
 * service and the RequestLogger from their providers on each get() call and feeds them to the
 * service constructor.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.start_session;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartSessionGraphQLService_Factory implements Factory<StartSessionGraphQLService> {
  private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public StartSessionGraphQLService_Factory(Provider<AuthenticatedGraphQLService> graphQLServiceProvider, Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  @Override
  public StartSessionGraphQLService get() {
    // No instance is kept, so each call returns a new service. The providers alone determine
    // whether the underlying dependencies are reused. Argument order mirrors the constructor.
    return new StartSessionGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }

  /**
   * Convenience builder matching the constructor.
   */
  public static StartSessionGraphQLService_Factory create(Provider<AuthenticatedGraphQLService> graphQLServiceProvider, Provider<RequestLogger> logJsonManagerProvider) {
    return new StartSessionGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }
}
