/*
 * Dagger factory for GetFeatureFlagService that holds providers for the authenticated GraphQL
 * service and the request logger, resolving them only when get() runs.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeatureFlagService_Factory implements Factory<GetFeatureFlagService> {
  private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public GetFeatureFlagService_Factory(Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  @Override
  public GetFeatureFlagService get() {
    // Builds a fresh instance on every call and asks each provider again, so sharing depends on
    // the providers' own scoping.
    return new GetFeatureFlagService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is built here.
   */
  public static GetFeatureFlagService_Factory create(
      Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
      Provider<RequestLogger> logJsonManagerProvider) {
    return new GetFeatureFlagService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }
}
