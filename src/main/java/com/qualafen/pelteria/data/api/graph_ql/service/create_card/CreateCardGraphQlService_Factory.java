/*
 * Creates CreateCardGraphQlService objects on demand for Dagger. Its AuthenticatedGraphQLService
 * and RequestLogger dependencies are looked up at each get() call rather than when the factory is
 * constructed.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_card;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCardGraphQlService_Factory implements Factory<CreateCardGraphQlService> {
   /**
    * Yields the authenticated client that the built service receives as its first constructor
    * argument.
    */
   private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

   private final Provider<RequestLogger> logJsonManagerProvider;

   public CreateCardGraphQlService_Factory(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      this.graphQLServiceProvider = graphQLServiceProvider;
      this.logJsonManagerProvider = logJsonManagerProvider;
   }

   public static CreateCardGraphQlService_Factory create(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      return new CreateCardGraphQlService_Factory(graphQLServiceProvider, logJsonManagerProvider);
   }

   @Override
   public CreateCardGraphQlService get() {
      // Each call returns a new CreateCardGraphQlService. A caller that needs one shared instance
      // must get it through scoping outside this factory.
      return new CreateCardGraphQlService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
   }
}
