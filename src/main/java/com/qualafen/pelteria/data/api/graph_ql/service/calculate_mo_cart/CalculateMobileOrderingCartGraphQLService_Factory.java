/*
 * Supplies CalculateMobileOrderingCartGraphQLService instances through Dagger's Factory interface.
 * The two providers are stored when the factory is built and are not touched until get() runs.
 * Each get() then asks them for an AuthenticatedGraphQLService and a RequestLogger and passes
 * both, in that order, to the service constructor.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateMobileOrderingCartGraphQLService_Factory
      implements Factory<CalculateMobileOrderingCartGraphQLService> {
   private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

   private final Provider<RequestLogger> logJsonManagerProvider;

   public CalculateMobileOrderingCartGraphQLService_Factory(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      this.graphQLServiceProvider = graphQLServiceProvider;
      this.logJsonManagerProvider = logJsonManagerProvider;
   }

   /**
    * Static creation path that gives the same result as the public constructor and stores the
    * providers exactly as passed.
    */
   public static CalculateMobileOrderingCartGraphQLService_Factory create(
         Provider<AuthenticatedGraphQLService> graphQLServiceProvider,
         Provider<RequestLogger> logJsonManagerProvider) {
      return new CalculateMobileOrderingCartGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
   }

   @Override
   public CalculateMobileOrderingCartGraphQLService get() {
      // Nothing is cached here, so two get() calls build two service objects. Whether those
      // objects share their client and logger depends on how the providers are scoped.
      return new CalculateMobileOrderingCartGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
   }
}
