/*
 * Lets Dagger create MobileOrderRequestGraphQLService objects. The two held providers are resolved
 * on each get() call, and their results go straight into the service constructor.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileOrderRequestGraphQLService_Factory implements Factory<MobileOrderRequestGraphQLService> {
  private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public MobileOrderRequestGraphQLService_Factory(Provider<AuthenticatedGraphQLService> graphQLServiceProvider, Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  @Override
  public MobileOrderRequestGraphQLService get() {
    // Each get() yields a fresh service, while the providers decide whether the dependencies
    // themselves are shared. The authenticated GraphQL service must come before the logger to
    // match the constructor's parameters.
    return new MobileOrderRequestGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }

  /**
   * Builds the factory exactly as the public constructor does.
   */
  public static MobileOrderRequestGraphQLService_Factory create(Provider<AuthenticatedGraphQLService> graphQLServiceProvider, Provider<RequestLogger> logJsonManagerProvider) {
    return new MobileOrderRequestGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }
}
