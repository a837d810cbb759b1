/*
 * Holds providers for the authenticated GraphQL client and the request logger. On each get() it
 * resolves both and passes them, client first, to the GenerateMiriVanGraphQLService constructor,
 * producing a separate service object per call.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_feedback_request;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GenerateMiriVanGraphQLService. It can reach the package-private constructor because
 * it sits in the same package.
 */
public final class GenerateMiriVanGraphQLService_Factory
      implements Factory<GenerateMiriVanGraphQLService> {
   private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

   private final Provider<RequestLogger> logJsonManagerProvider;

   public GenerateMiriVanGraphQLService_Factory(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      this.graphQLServiceProvider = graphQLServiceProvider;
      this.logJsonManagerProvider = logJsonManagerProvider;
   }

   /**
    * Static creation path that returns a new factory around the same two providers, with no other
    * setup.
    */
   public static GenerateMiriVanGraphQLService_Factory create(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      return new GenerateMiriVanGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
   }

   @Override
   public GenerateMiriVanGraphQLService get() {
      // The client is resolved before the logger because Java evaluates arguments left to right.
      // Every call yields a new service instance.
      return new GenerateMiriVanGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
   }
}
