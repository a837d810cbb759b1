package app.dailyevents;

import android.content.res.Resources;

import app.api2.CartApi;
import app.cards2.GetFeatureFlagUseCase;
import app.cart.CartManager;
import app.coupons.CouponsView;
import app.coupons2.CouponManager;
import app.datetime2.DateFormatter;
import app.logging.RemoteLogger;
import app.mobileorder.request.MobileOrderDataSource;
import app.order.session.SessionManager;
import app.ordering.ScheduleMapper;
import app.session.usecase.CheckForReloginUseCase;
import app.session.usecase.CreateSessionUseCase;
import app.sharedpreferences.SharedPreferencesManager;
import app.subsidy.SubsidyPresenter;
import app.user.UserRepository;
import app.analytics2.EcommerceAnalytics;

import cart.DiscountProvider;

import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;

import dagger.internal.Factory;

import error.ErrorMessageResolver;

import javax.inject.Provider;

import phoneverify.PhoneVerifier;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import resources.di.CartSummaryModel;

import schedule2.ScheduleManager;

import tracking2.AnalyticsTracker;

/**
 * Builds a new DailyEventsPresenter from 27 providers on every get(). Nothing is cached here, so
 * any sharing comes from the providers themselves.
 */
public final class MenuScreenFactory implements Factory<DailyEventsPresenter> {
  /**
   * Field names say nothing about the supplied type. For example, userProvider yields MenuNavView,
   * nlProvider yields CartSummaryModel, and imageProvider and imageLoaderProvider yield session
   * managers. Trust the type parameter.
   */
  private final Provider<MenuNavView> userProvider;

  private final Provider<CouponsView> settingsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ScheduleManager> storageProvider;

  private final Provider<CartManager> clientProvider;

  private final Provider<CartApi> networkProvider;

  private final Provider<MobileOrderDataSource> prefsProvider;

  private final Provider<EnrollmentManager> enrollmentProvider;

  private final Provider<SubsidyPresenter> cartProvider;

  private final Provider<UserRepository> orderProvider;

  private final Provider<CouponManager> menuProvider;

  private final Provider<CompositeDisposable> contextProvider;

  private final Provider<ScheduleMapper> eventsProvider;

  private final Provider<DiscountProvider> ordersProvider;

  private final Provider<CartSummaryModel> nlProvider;

  private final Provider<AnalyticsTracker> paymentProvider;

  private final Provider<DateFormatter> locationProvider;

  private final Provider<RemoteLogger> featureProvider;

  private final Provider<EcommerceAnalytics> dataProvider;

  private final Provider<GetFeatureFlagUseCase> scheduleProvider;

  private final Provider<SharedPreferencesManager> trackingProvider;

  private final Provider<CheckForReloginUseCase> tokenProvider;

  private final Provider<CreateSessionUseCase> tokenStoreProvider;

  /**
   * Unlike ModuleDependenciesFactory, the imported SessionManager here is
   * app.order.session.SessionManager, and session.SessionManager is written out in full. Both are
   * passed, in adjacent slots.
   */
  private final Provider<session.SessionManager> imageProvider;

  private final Provider<SessionManager> imageLoaderProvider;

  private final Provider<PhoneVerifier> dialogProvider;

  private final Provider<ErrorMessageResolver> utilProvider;

  /**
   * Every parameter is stored unchanged. The constructor neither calls get() nor checks for null,
   * so a null provider fails only when get() runs.
   */
  public MenuScreenFactory(Provider<MenuNavView> userProvider,
      Provider<CouponsView> settingsProvider,
      Provider<Resources> resourcesProvider, Provider<ScheduleManager> storageProvider,
      Provider<CartManager> clientProvider, Provider<CartApi> networkProvider,
      Provider<MobileOrderDataSource> prefsProvider,
      Provider<EnrollmentManager> enrollmentProvider, Provider<SubsidyPresenter> cartProvider,
      Provider<UserRepository> orderProvider,
      Provider<CouponManager> menuProvider,
      Provider<CompositeDisposable> contextProvider, Provider<ScheduleMapper> eventsProvider,
      Provider<DiscountProvider> ordersProvider, Provider<CartSummaryModel> nlProvider,
      Provider<AnalyticsTracker> paymentProvider,
      Provider<DateFormatter> locationProvider, Provider<RemoteLogger> featureProvider,
      Provider<EcommerceAnalytics> dataProvider,
      Provider<GetFeatureFlagUseCase> scheduleProvider,
      Provider<SharedPreferencesManager> trackingProvider,
      Provider<CheckForReloginUseCase> tokenProvider,
      Provider<CreateSessionUseCase> tokenStoreProvider,
      Provider<session.SessionManager> imageProvider,
      Provider<SessionManager> imageLoaderProvider,
      Provider<PhoneVerifier> dialogProvider,
      Provider<ErrorMessageResolver> utilProvider) {
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
    this.storageProvider = storageProvider;
    this.clientProvider = clientProvider;
    this.networkProvider = networkProvider;
    this.prefsProvider = prefsProvider;
    this.enrollmentProvider = enrollmentProvider;
    this.cartProvider = cartProvider;
    this.orderProvider = orderProvider;
    this.menuProvider = menuProvider;
    this.contextProvider = contextProvider;
    this.eventsProvider = eventsProvider;
    this.ordersProvider = ordersProvider;
    this.nlProvider = nlProvider;
    this.paymentProvider = paymentProvider;
    this.locationProvider = locationProvider;
    this.featureProvider = featureProvider;
    this.dataProvider = dataProvider;
    this.scheduleProvider = scheduleProvider;
    this.trackingProvider = trackingProvider;
    this.tokenProvider = tokenProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.imageProvider = imageProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dialogProvider = dialogProvider;
    this.utilProvider = utilProvider;
  }

  public static MenuScreenFactory create(Provider<MenuNavView> userProvider,
      Provider<CouponsView> settingsProvider,
      Provider<Resources> resourcesProvider, Provider<ScheduleManager> storageProvider,
      Provider<CartManager> clientProvider, Provider<CartApi> networkProvider,
      Provider<MobileOrderDataSource> prefsProvider,
      Provider<EnrollmentManager> enrollmentProvider, Provider<SubsidyPresenter> cartProvider,
      Provider<UserRepository> orderProvider,
      Provider<CouponManager> menuProvider,
      Provider<CompositeDisposable> contextProvider, Provider<ScheduleMapper> eventsProvider,
      Provider<DiscountProvider> ordersProvider, Provider<CartSummaryModel> nlProvider,
      Provider<AnalyticsTracker> paymentProvider,
      Provider<DateFormatter> locationProvider, Provider<RemoteLogger> featureProvider,
      Provider<EcommerceAnalytics> dataProvider,
      Provider<GetFeatureFlagUseCase> scheduleProvider,
      Provider<SharedPreferencesManager> trackingProvider,
      Provider<CheckForReloginUseCase> tokenProvider,
      Provider<CreateSessionUseCase> tokenStoreProvider,
      Provider<session.SessionManager> imageProvider,
      Provider<SessionManager> imageLoaderProvider,
      Provider<PhoneVerifier> dialogProvider,
      Provider<ErrorMessageResolver> utilProvider) {
    return new MenuScreenFactory(userProvider, settingsProvider, resourcesProvider, storageProvider, clientProvider, networkProvider, prefsProvider, enrollmentProvider, cartProvider, orderProvider, menuProvider, contextProvider, eventsProvider, ordersProvider, nlProvider, paymentProvider, locationProvider, featureProvider, dataProvider, scheduleProvider, trackingProvider, tokenProvider, tokenStoreProvider, imageProvider, imageLoaderProvider, dialogProvider, utilProvider);
  }

  @Override
  public DailyEventsPresenter get() {
    // Argument order must match the DailyEventsPresenter constructor. Java evaluates arguments
    // left to right, so providers are called in this order, and an exception from one leaves the
    // later ones uncalled.
    return new DailyEventsPresenter(userProvider.get(), settingsProvider.get(), resourcesProvider.get(), storageProvider.get(), clientProvider.get(), networkProvider.get(), prefsProvider.get(), enrollmentProvider.get(), cartProvider.get(), orderProvider.get(), menuProvider.get(), contextProvider.get(), eventsProvider.get(), ordersProvider.get(), nlProvider.get(), paymentProvider.get(), locationProvider.get(), featureProvider.get(), dataProvider.get(), scheduleProvider.get(), trackingProvider.get(), tokenProvider.get(), tokenStoreProvider.get(), imageProvider.get(), imageLoaderProvider.get(), dialogProvider.get(), utilProvider.get());
  }
}
