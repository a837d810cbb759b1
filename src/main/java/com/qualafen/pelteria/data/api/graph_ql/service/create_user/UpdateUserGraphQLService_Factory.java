/*
 * Builds UpdateUserGraphQLService for Dagger in the same package as the create-user factory.
 * Providers for the authenticated GraphQL client and the request logger are stored here and
 * resolved only when get() constructs the service.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_user;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserGraphQLService_Factory implements Factory<UpdateUserGraphQLService> {
   /**
    * Yields the authenticated client passed to the service as its first constructor argument.
    */
   private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

   private final Provider<RequestLogger> logJsonManagerProvider;

   public UpdateUserGraphQLService_Factory(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      this.graphQLServiceProvider = graphQLServiceProvider;
      this.logJsonManagerProvider = logJsonManagerProvider;
   }

   public static UpdateUserGraphQLService_Factory create(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      return new UpdateUserGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
   }

   @Override
   public UpdateUserGraphQLService get() {
      // Resolves the client, then the logger, and returns a new UpdateUserGraphQLService on each
      // call with no caching in the factory.
      return new UpdateUserGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
   }
}
