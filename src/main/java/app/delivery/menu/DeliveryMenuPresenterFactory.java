/*
 * Builds a DeliveryMenuPresenterImpl from eight dependency providers. The constructor and create
 * only store the providers and resolve none of them. Nothing is fetched until get() calls every
 * provider once and passes the results positionally into the presenter constructor. Because
 * nothing is cached here, each get() returns a new presenter.
 */
package app.delivery.menu;

import app.api.service.MenuApiClient;
import app.cart.CartManager;
import app.logging.RemoteLogger;
import dagger.internal.Factory;
import resources.di.CartSummaryModel;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

import mapper.MenuMapper;

public final class DeliveryMenuPresenterFactory implements Factory<DeliveryMenuPresenterImpl> {
  private final Provider<DeliveryMenuView> viewProvider;
  private final Provider<app.menu.delivery.DeliveryMenuView> interactorProvider;
  private final Provider<MenuApiClient> apiProvider;
  private final Provider<MenuMapper> mapperProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  /**
   * Supplies the CartSummaryModel that the presenter uses to turn cart and pricing responses into
   * a UiCartSummary.
   */
  private final Provider<CartSummaryModel> cartMapperProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<RemoteLogger> eventLoggerProvider;

  public DeliveryMenuPresenterFactory(Provider<DeliveryMenuView> viewProvider, Provider<app.menu.delivery.DeliveryMenuView> interactorProvider, Provider<MenuApiClient> apiProvider, Provider<MenuMapper> mapperProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<CartSummaryModel> cartMapperProvider, Provider<CartManager> cartManagerProvider, Provider<RemoteLogger> eventLoggerProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.cartMapperProvider = cartMapperProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DeliveryMenuPresenterImpl get() {
    // Reads all eight providers on every call, in the same order as the DeliveryMenuPresenterImpl
    // constructor parameters, so two get() calls give two separate presenters.
    return new DeliveryMenuPresenterImpl(viewProvider.get(), interactorProvider.get(), apiProvider.get(), mapperProvider.get(), analyticsProvider.get(), cartMapperProvider.get(), cartManagerProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling any
   * of them.
   */
  public static DeliveryMenuPresenterFactory create(Provider<DeliveryMenuView> viewProvider, Provider<app.menu.delivery.DeliveryMenuView> interactorProvider, Provider<MenuApiClient> apiProvider, Provider<MenuMapper> mapperProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<CartSummaryModel> cartMapperProvider, Provider<CartManager> cartManagerProvider, Provider<RemoteLogger> eventLoggerProvider) {
    return new DeliveryMenuPresenterFactory(viewProvider, interactorProvider, apiProvider, mapperProvider, analyticsProvider, cartMapperProvider, cartManagerProvider, eventLoggerProvider);
  }
}
