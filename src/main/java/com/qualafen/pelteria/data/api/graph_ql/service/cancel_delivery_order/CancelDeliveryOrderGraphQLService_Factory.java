/*
 * Lets Dagger build CancelDeliveryOrderGraphQLService. The factory keeps providers for the
 * authenticated GraphQL client and the request logger, and resolves both only when get() is
 * called, so creating the factory has no cost beyond storing two references.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelDeliveryOrderGraphQLService_Factory
      implements Factory<CancelDeliveryOrderGraphQLService> {
   private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

   private final Provider<RequestLogger> logJsonManagerProvider;

   public CancelDeliveryOrderGraphQLService_Factory(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      this.graphQLServiceProvider = graphQLServiceProvider;
      this.logJsonManagerProvider = logJsonManagerProvider;
   }

   /**
    * Equivalent to calling the constructor directly; the returned factory wraps the same two
    * provider objects.
    */
   public static CancelDeliveryOrderGraphQLService_Factory create(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      return new CancelDeliveryOrderGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
   }

   @Override
   public CancelDeliveryOrderGraphQLService get() {
      // Java evaluates arguments left to right, so the client is requested before the logger, and
      // an exception from the client provider stops construction before the logger is asked for.
      return new CancelDeliveryOrderGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
   }
}
