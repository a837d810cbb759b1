/*
 * Builds a PaymentSelectionPresenter through the module's createPresenter, feeding it nine
 * dependencies held as providers: view, coupons view, resources, credit card view model, drop-in
 * gateway, analytics tracker, card mapper, remote logger and ecommerce analytics. Providers are
 * stored at construction and resolved only when get runs, so each get fetches values from every
 * provider and asks the module for a presenter again; nothing is cached here. The static
 * provideValue does the same from values already resolved.
 */
package payment2;

import android.content.res.Resources;

import app.analytics2.EcommerceAnalytics;
import app.checkout.payment.CreditCardMapper;
import app.coupons.CouponsView;
import app.logging.RemoteLogger;
import app.payment.dropin.DropInGateway;
import app.payment2.CreditCardsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tracking2.AnalyticsTracker;

import javax.inject.Provider;

public final class ProvidedViewModelFactory implements Factory<PaymentSelectionPresenter> {
  private final PaymentSelectionFactory module;

  private final Provider<PaymentSelectionView> viewProvider;

  private final Provider<CouponsView> couponsViewProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CreditCardsViewModel> creditCardsViewModelProvider;

  private final Provider<DropInGateway> dropInGatewayProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CreditCardMapper> creditCardMapperProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<EcommerceAnalytics> ecommerceAnalyticsProvider;

  /**
   * Stores the module and each provider without calling them; nothing is resolved or checked for
   * null here.
   */
  public ProvidedViewModelFactory(PaymentSelectionFactory module,
      Provider<PaymentSelectionView> viewProvider,
      Provider<CouponsView> couponsViewProvider, Provider<Resources> resourcesProvider,
      Provider<CreditCardsViewModel> creditCardsViewModelProvider,
      Provider<DropInGateway> dropInGatewayProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CreditCardMapper> creditCardMapperProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.couponsViewProvider = couponsViewProvider;
    this.resourcesProvider = resourcesProvider;
    this.creditCardsViewModelProvider = creditCardsViewModelProvider;
    this.dropInGatewayProvider = dropInGatewayProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.creditCardMapperProvider = creditCardMapperProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.ecommerceAnalyticsProvider = ecommerceAnalyticsProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static ProvidedViewModelFactory create(PaymentSelectionFactory module,
      Provider<PaymentSelectionView> viewProvider,
      Provider<CouponsView> couponsViewProvider, Provider<Resources> resourcesProvider,
      Provider<CreditCardsViewModel> creditCardsViewModelProvider,
      Provider<DropInGateway> dropInGatewayProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CreditCardMapper> creditCardMapperProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider) {
    return new ProvidedViewModelFactory(module, viewProvider, couponsViewProvider, resourcesProvider, creditCardsViewModelProvider, dropInGatewayProvider, analyticsTrackerProvider, creditCardMapperProvider, remoteLoggerProvider, ecommerceAnalyticsProvider);
  }

  /**
   * Passes every argument unchanged and in the same order to createPresenter; a null result makes
   * checkNotNull throw with this message instead of returning null.
   */
  public static PaymentSelectionPresenter provideValue(PaymentSelectionFactory instance,
      PaymentSelectionView view, CouponsView couponsView, Resources resources,
      CreditCardsViewModel creditCardsViewModel, DropInGateway dropInGateway,
      AnalyticsTracker analyticsTracker, CreditCardMapper creditCardMapper,
      RemoteLogger remoteLogger, EcommerceAnalytics ecommerceAnalytics) {
    return Preconditions.checkNotNull(instance.createPresenter(view, couponsView, resources, creditCardsViewModel, dropInGateway, analyticsTracker, creditCardMapper, remoteLogger, ecommerceAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentSelectionPresenter get() {
    // Calls get on each provider once, in parameter order, so a provider that throws stops the
    // call before later providers or the module are reached.
    return provideValue(module, viewProvider.get(), couponsViewProvider.get(), resourcesProvider.get(), creditCardsViewModelProvider.get(), dropInGatewayProvider.get(), analyticsTrackerProvider.get(), creditCardMapperProvider.get(), remoteLoggerProvider.get(), ecommerceAnalyticsProvider.get());
  }
}
