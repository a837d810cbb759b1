/*
 * Dagger factory for CreateSessionGraphQLService. It is wired with a provider of the plain
 * GraphQLService, so the session service is built without the authenticated client, and both
 * dependencies are resolved only inside get().
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_session;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.GraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSessionGraphQLService_Factory implements Factory<CreateSessionGraphQLService> {
  /**
   * Must supply GraphQLService, matching the first parameter of the CreateSessionGraphQLService
   * constructor.
   */
  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public CreateSessionGraphQLService_Factory(Provider<GraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  public static CreateSessionGraphQLService_Factory create(
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    return new CreateSessionGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }

  @Override
  public CreateSessionGraphQLService get() {
    // Both providers are resolved on every call, client first, so each call produces a new
    // service.
    return new CreateSessionGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }
}
