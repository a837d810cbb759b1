/*
 * Builds an OnboardingPresenter for injection from fourteen providers: the OrderDetailView plus
 * session, lifecycle, analytics, resources, feature flag, session creation, shared preferences,
 * e-commerce analytics, a second session manager, coupon, remote logging, phone verification and
 * error message dependencies. The constructor and create only store the providers. Every get call
 * resolves all fourteen in a fixed order and constructs a new presenter. A field's type parameter,
 * not its name, tells which dependency it carries, and get passes the values in field declaration
 * order, which has to stay aligned with the OnboardingPresenter constructor.
 */
package onboarding;

import android.content.res.Resources;

import app.cards2.GetFeatureFlagUseCase;
import app.analytics2.EcommerceAnalytics;
import app.coupons2.CouponManager;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.session.usecase.CreateSessionUseCase;
import app.sharedpreferences.SharedPreferencesManager;
import deeplink.AppLifecycleObserver2;
import error.ErrorMessageResolver;
import dagger.internal.Factory;
import phoneverify.PhoneVerifier;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory<OnboardingPresenter> {
  private final Provider<OrderDetailView> viewProvider;

  /**
   * Supplies the imported app.order.session.SessionManager; the other SessionManager,
   * session.SessionManager, comes from taxProvider.
   */
  private final Provider<SessionManager> dataProvider;

  private final Provider<AppLifecycleObserver2> summaryProvider;

  private final Provider<AnalyticsTracker> cartProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<GetFeatureFlagUseCase> priceProvider;

  private final Provider<CreateSessionUseCase> couponProvider;

  private final Provider<SharedPreferencesManager> orderProvider;

  private final Provider<EcommerceAnalytics> paymentProvider;

  /**
   * Written fully qualified because the simple name SessionManager already refers to the imported
   * app.order.session type; the two are different classes and fill different constructor slots.
   */
  private final Provider<session.SessionManager> taxProvider;

  private final Provider<CouponManager> deliveryProvider;

  private final Provider<RemoteLogger> tipProvider;

  private final Provider<PhoneVerifier> loyaltyProvider;

  private final Provider<ErrorMessageResolver> featureProvider;

  /**
   * Takes the providers in the same order as the fields and as get passes them on; create forwards
   * to this constructor unchanged.
   */
  public OrderDetailPresenterFactory(Provider<OrderDetailView> viewProvider,
      Provider<SessionManager> dataProvider, Provider<AppLifecycleObserver2> summaryProvider,
      Provider<AnalyticsTracker> cartProvider, Provider<Resources> resourcesProvider,
      Provider<GetFeatureFlagUseCase> priceProvider, Provider<CreateSessionUseCase> couponProvider,
      Provider<SharedPreferencesManager> orderProvider,
      Provider<EcommerceAnalytics> paymentProvider,
      Provider<session.SessionManager> taxProvider, Provider<CouponManager> deliveryProvider,
      Provider<RemoteLogger> tipProvider, Provider<PhoneVerifier> loyaltyProvider,
      Provider<ErrorMessageResolver> featureProvider) {
    this.viewProvider = viewProvider;
    this.dataProvider = dataProvider;
    this.summaryProvider = summaryProvider;
    this.cartProvider = cartProvider;
    this.resourcesProvider = resourcesProvider;
    this.priceProvider = priceProvider;
    this.couponProvider = couponProvider;
    this.orderProvider = orderProvider;
    this.paymentProvider = paymentProvider;
    this.taxProvider = taxProvider;
    this.deliveryProvider = deliveryProvider;
    this.tipProvider = tipProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.featureProvider = featureProvider;
  }

  public static OrderDetailPresenterFactory create(Provider<OrderDetailView> viewProvider,
      Provider<SessionManager> dataProvider, Provider<AppLifecycleObserver2> summaryProvider,
      Provider<AnalyticsTracker> cartProvider, Provider<Resources> resourcesProvider,
      Provider<GetFeatureFlagUseCase> priceProvider, Provider<CreateSessionUseCase> couponProvider,
      Provider<SharedPreferencesManager> orderProvider,
      Provider<EcommerceAnalytics> paymentProvider,
      Provider<session.SessionManager> taxProvider, Provider<CouponManager> deliveryProvider,
      Provider<RemoteLogger> tipProvider, Provider<PhoneVerifier> loyaltyProvider,
      Provider<ErrorMessageResolver> featureProvider) {
    return new OrderDetailPresenterFactory(viewProvider, dataProvider, summaryProvider, cartProvider, resourcesProvider, priceProvider, couponProvider, orderProvider, paymentProvider, taxProvider, deliveryProvider, tipProvider, loyaltyProvider, featureProvider);
  }

  /**
   * Java evaluates the arguments left to right, so each provider is resolved exactly once per
   * call, view first and error message resolver last.
   */
  @Override
  public OnboardingPresenter get() {
    return new OnboardingPresenter(
        viewProvider.get(),
        dataProvider.get(),
        summaryProvider.get(),
        cartProvider.get(),
        resourcesProvider.get(),
        priceProvider.get(),
        couponProvider.get(),
        orderProvider.get(),
        paymentProvider.get(),
        taxProvider.get(),
        deliveryProvider.get(),
        tipProvider.get(),
        loyaltyProvider.get(),
        featureProvider.get());
  }
}
