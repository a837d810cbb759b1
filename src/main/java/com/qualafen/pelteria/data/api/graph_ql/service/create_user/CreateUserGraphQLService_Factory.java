/*
 * Builds CreateUserGraphQLService for Dagger. The authenticated GraphQL client and request logger
 * providers are stored at construction and resolved only inside get(), where they become the
 * service's two constructor arguments in that order.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_user;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateUserGraphQLService_Factory implements Factory<CreateUserGraphQLService> {
   /**
    * Yields the authenticated client passed as the service's first constructor argument.
    */
   private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

   private final Provider<RequestLogger> logJsonManagerProvider;

   public CreateUserGraphQLService_Factory(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      this.graphQLServiceProvider = graphQLServiceProvider;
      this.logJsonManagerProvider = logJsonManagerProvider;
   }

   public static CreateUserGraphQLService_Factory create(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      return new CreateUserGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
   }

   @Override
   public CreateUserGraphQLService get() {
      // No instance is kept between calls: each get() asks both providers again and returns a new
      // service.
      return new CreateUserGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
   }
}
