/*
 * Factory for OrderDetailsFooterPresenterImpl that holds one provider per constructor argument.
 * Each get() resolves all six providers and calls the constructor, so every call returns a new
 * presenter. The dependencies it receives are whatever those providers return.
 */
package app.orderdetails.footer;

import android.content.res.Resources;

import app.analytics2.EcommerceAnalytics;
import app.order.session.SessionManager;
import app.orders.OrderDetailsView;
import dagger.internal.Factory;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

public final class OrderDetailsFooterPresenterImpl_Factory implements Factory<OrderDetailsFooterPresenterImpl> {
  /**
   * Providers are kept instead of values so that each get() resolves the dependencies afresh; the
   * field order matches the presenter constructor.
   */
  private final Provider<OrderDetailsFooterView> footerViewProvider;

  private final Provider<OrderDetailsView> navigatorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<EcommerceAnalytics> ecommerceAnalyticsProvider;

  public OrderDetailsFooterPresenterImpl_Factory(
      Provider<OrderDetailsFooterView> footerViewProvider,
      Provider<OrderDetailsView> navigatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<SessionManager> sessionProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider) {
    this.footerViewProvider = footerViewProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.ecommerceAnalyticsProvider = ecommerceAnalyticsProvider;
  }

  @Override
  public OrderDetailsFooterPresenterImpl get() {
    // The argument order mirrors the presenter constructor: footer view, navigator, resources,
    // session, tracker, e-commerce analytics.
    return new OrderDetailsFooterPresenterImpl(footerViewProvider.get(), navigatorProvider.get(), resourcesProvider.get(), sessionProvider.get(), analyticsProvider.get(), ecommerceAnalyticsProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static OrderDetailsFooterPresenterImpl_Factory create(
      Provider<OrderDetailsFooterView> footerViewProvider,
      Provider<OrderDetailsView> navigatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<SessionManager> sessionProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider) {
    return new OrderDetailsFooterPresenterImpl_Factory(footerViewProvider, navigatorProvider, resourcesProvider, sessionProvider, analyticsProvider, ecommerceAnalyticsProvider);
  }
}
