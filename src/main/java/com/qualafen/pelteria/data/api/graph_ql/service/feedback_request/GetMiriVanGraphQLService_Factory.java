/*
 * Dagger factory that supplies GetMiriVanGraphQLService by pulling a service and a logger from its
 * two providers and passing them to the package-private constructor, which it can reach because it
 * sits in the same package.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.feedback_request;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetMiriVanGraphQLService on every get(); nothing is cached in this factory.
 */
public final class GetMiriVanGraphQLService_Factory implements Factory<GetMiriVanGraphQLService> {
  private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public GetMiriVanGraphQLService_Factory(Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  @Override
  public GetMiriVanGraphQLService get() {
    // Both providers are asked again on each call, so whether the service and logger are shared
    // depends on how those providers are scoped.
    return new GetMiriVanGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }

  /**
   * Static entry point for wiring; it only stores the providers and resolves nothing until get()
   * runs.
   */
  public static GetMiriVanGraphQLService_Factory create(
      Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    return new GetMiriVanGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }
}
