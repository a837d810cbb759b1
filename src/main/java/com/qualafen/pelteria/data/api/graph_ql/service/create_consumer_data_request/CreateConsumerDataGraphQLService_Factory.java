/*
 * Dagger factory for CreateConsumerDataGraphQLService. It holds two providers and turns them into
 * a service instance whenever get() is invoked, passing the authenticated GraphQL client first and
 * the request logger second.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateConsumerDataGraphQLService_Factory
      implements Factory<CreateConsumerDataGraphQLService> {
   private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

   /**
    * Supplies the RequestLogger that the built service receives as its second constructor
    * argument.
    */
   private final Provider<RequestLogger> logJsonManagerProvider;

   public CreateConsumerDataGraphQLService_Factory(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      this.graphQLServiceProvider = graphQLServiceProvider;
      this.logJsonManagerProvider = logJsonManagerProvider;
   }

   public static CreateConsumerDataGraphQLService_Factory create(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      return new CreateConsumerDataGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
   }

   @Override
   public CreateConsumerDataGraphQLService get() {
      // Both providers are queried on every call, so this factory itself reuses nothing from an
      // earlier get().
      return new CreateConsumerDataGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
   }
}
