/*
 * Produces PopupEventVendorMenuGraphQLService objects for Dagger. It holds providers for the
 * authenticated GraphQL service and the RequestLogger, and resolves both each time get() runs
 * before handing them to the service constructor.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu;

import app.logging.RequestLogger;

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupEventVendorMenuGraphQLService_Factory implements Factory<PopupEventVendorMenuGraphQLService> {
  private final Provider<AuthenticatedGraphQLService> graphQLServiceProvider;

  private final Provider<RequestLogger> logJsonManagerProvider;

  public PopupEventVendorMenuGraphQLService_Factory(Provider<AuthenticatedGraphQLService> graphQLServiceProvider, Provider<RequestLogger> logJsonManagerProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.logJsonManagerProvider = logJsonManagerProvider;
  }

  @Override
  public PopupEventVendorMenuGraphQLService get() {
    // Every call constructs a new service instance. Any sharing of the two dependencies comes from
    // the provider bindings, not from this factory. Parameter order follows the service
    // constructor.
    return new PopupEventVendorMenuGraphQLService(graphQLServiceProvider.get(), logJsonManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two providers.
   */
  public static PopupEventVendorMenuGraphQLService_Factory create(Provider<AuthenticatedGraphQLService> graphQLServiceProvider, Provider<RequestLogger> logJsonManagerProvider) {
    return new PopupEventVendorMenuGraphQLService_Factory(graphQLServiceProvider, logJsonManagerProvider);
  }
}
