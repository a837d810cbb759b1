/*
 * Assembles a DailyEventsPresenter from twenty-seven providers. They cover the view, a parent
 * CouponsView, Android Resources, and schedule, cart, ordering, coupon, user, session, analytics,
 * logging and preference services. The constructor and create only store the providers; get asks
 * each one once, in declaration order, and passes the results by position to the presenter's
 * constructor. Nothing is cached here, so every get returns a new presenter, and any sharing of
 * the objects inside it depends on the providers passed in.
 */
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

public final class MenuScreenFactory implements Factory<DailyEventsPresenter> {
  /**
   * Yields the MenuNavView the presenter is built for; it is the first constructor argument.
   */
  private final Provider<MenuNavView> viewProvider;

  /**
   * Supplies a CouponsView, although the name speaks of a parent presenter.
   */
  private final Provider<CouponsView> parentPresenterProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * A schedule2.ScheduleManager, unrelated by type to the app.ordering.ScheduleMapper held further
   * down.
   */
  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * The type is CartApi from app.api2; the field name does not reflect it.
   */
  private final Provider<CartApi> tortaTecManagerProvider;

  /**
   * Supplies a MobileOrderDataSource from app.mobileorder.request under a manager-style name.
   */
  private final Provider<MobileOrderDataSource> mobileOrderManagerProvider;

  private final Provider<EnrollmentManager> enrollmentManagerProvider;

  /**
   * Yields a SubsidyPresenter, a presenter type, though the name says manager.
   */
  private final Provider<SubsidyPresenter> subsidyManagerProvider;

  private final Provider<UserRepository> userManagerProvider;

  private final Provider<CouponManager> couponsDataManagerProvider;

  /**
   * Gives the CompositeDisposable handed to the presenter, the same type ContextFactory produces
   * from MapperModule.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Holds a ScheduleMapper, the type OrdersFactory produces; the field name differs from the type.
   */
  private final Provider<ScheduleMapper> dailyEventsModelMapperProvider;

  /**
   * Holds a DiscountProvider, the type DiscountProviderFactory produces from a
   * CouponDiscountProvider.
   */
  private final Provider<DiscountProvider> discountsFabModelMapperProvider;

  /**
   * Holds a CartSummaryModel, the type EventsFactory produces, not a mapper as the name suggests.
   */
  private final Provider<CartSummaryModel> cartSummaryModelMapperProvider;

  private final Provider<AnalyticsTracker> trackingManagerProvider;

  private final Provider<DateFormatter> dateTimeFormatManagerProvider;

  /**
   * Yields a RemoteLogger, the same type DailyEventsInjector writes straight into
   * DailyEventsFragment.
   */
  private final Provider<RemoteLogger> pelteriaLoggerProvider;

  /**
   * Yields an EcommerceAnalytics from app.analytics2, separate from the AnalyticsTracker above.
   */
  private final Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider;

  /**
   * Yields the GetFeatureFlagUseCase; it and the two session use cases below are passed on as
   * objects and are not invoked here.
   */
  private final Provider<GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  /**
   * CheckForReloginUseCase also reaches ModuleDependenciesFactory as tokenProvider; both factories
   * take it only through a provider.
   */
  private final Provider<CheckForReloginUseCase> checkForReloginUseCaseProvider;

  private final Provider<CreateSessionUseCase> createSessionUseCaseProvider;

  /**
   * Fully qualified because the simple name SessionManager in this class is imported from
   * app.order.session; this field is session.SessionManager.
   */
  private final Provider<session.SessionManager> sessionManagerProvider;

  /**
   * Uses the imported app.order.session.SessionManager. This is the reverse of
   * ModuleDependenciesFactory, where the simple name means session.SessionManager.
   */
  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<PhoneVerifier> iVerificationManagerProvider;

  private final Provider<ErrorMessageResolver> errorMessageManagerProvider;

  /**
   * The twenty-seven providers arrive in the same order as the fields. None is checked for null
   * here, so a null provider fails only when get calls it.
   */
  public MenuScreenFactory(Provider<MenuNavView> viewProvider,
      Provider<CouponsView> parentPresenterProvider,
      Provider<Resources> resourcesProvider, Provider<ScheduleManager> scheduleManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<CartApi> tortaTecManagerProvider,
      Provider<MobileOrderDataSource> mobileOrderManagerProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider, Provider<SubsidyPresenter> subsidyManagerProvider,
      Provider<UserRepository> userManagerProvider,
      Provider<CouponManager> couponsDataManagerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<ScheduleMapper> dailyEventsModelMapperProvider,
      Provider<DiscountProvider> discountsFabModelMapperProvider, Provider<CartSummaryModel> cartSummaryModelMapperProvider,
      Provider<AnalyticsTracker> trackingManagerProvider,
      Provider<DateFormatter> dateTimeFormatManagerProvider, Provider<RemoteLogger> pelteriaLoggerProvider,
      Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider,
      Provider<GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<CheckForReloginUseCase> checkForReloginUseCaseProvider,
      Provider<CreateSessionUseCase> createSessionUseCaseProvider,
      Provider<session.SessionManager> sessionManagerProvider,
      Provider<SessionManager> accountManagerProvider,
      Provider<PhoneVerifier> iVerificationManagerProvider,
      Provider<ErrorMessageResolver> errorMessageManagerProvider) {
    // Only stores references; no provider is called until get, so a provider that fails to build
    // surfaces only when a presenter is requested.
    this.viewProvider = viewProvider;
    this.parentPresenterProvider = parentPresenterProvider;
    this.resourcesProvider = resourcesProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.tortaTecManagerProvider = tortaTecManagerProvider;
    this.mobileOrderManagerProvider = mobileOrderManagerProvider;
    this.enrollmentManagerProvider = enrollmentManagerProvider;
    this.subsidyManagerProvider = subsidyManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.couponsDataManagerProvider = couponsDataManagerProvider;
    this.disposablesProvider = disposablesProvider;
    this.dailyEventsModelMapperProvider = dailyEventsModelMapperProvider;
    this.discountsFabModelMapperProvider = discountsFabModelMapperProvider;
    this.cartSummaryModelMapperProvider = cartSummaryModelMapperProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.dateTimeFormatManagerProvider = dateTimeFormatManagerProvider;
    this.pelteriaLoggerProvider = pelteriaLoggerProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.getFeatureFlagUseCaseProvider = getFeatureFlagUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.checkForReloginUseCaseProvider = checkForReloginUseCaseProvider;
    this.createSessionUseCaseProvider = createSessionUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.iVerificationManagerProvider = iVerificationManagerProvider;
    this.errorMessageManagerProvider = errorMessageManagerProvider;
  }

  /**
   * Equivalent to the constructor with the same twenty-seven providers in the same order.
   */
  public static MenuScreenFactory create(Provider<MenuNavView> viewProvider,
      Provider<CouponsView> parentPresenterProvider,
      Provider<Resources> resourcesProvider, Provider<ScheduleManager> scheduleManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<CartApi> tortaTecManagerProvider,
      Provider<MobileOrderDataSource> mobileOrderManagerProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider, Provider<SubsidyPresenter> subsidyManagerProvider,
      Provider<UserRepository> userManagerProvider,
      Provider<CouponManager> couponsDataManagerProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<ScheduleMapper> dailyEventsModelMapperProvider,
      Provider<DiscountProvider> discountsFabModelMapperProvider, Provider<CartSummaryModel> cartSummaryModelMapperProvider,
      Provider<AnalyticsTracker> trackingManagerProvider,
      Provider<DateFormatter> dateTimeFormatManagerProvider, Provider<RemoteLogger> pelteriaLoggerProvider,
      Provider<EcommerceAnalytics> firebaseAnalyticsManagerProvider,
      Provider<GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<CheckForReloginUseCase> checkForReloginUseCaseProvider,
      Provider<CreateSessionUseCase> createSessionUseCaseProvider,
      Provider<session.SessionManager> sessionManagerProvider,
      Provider<SessionManager> accountManagerProvider,
      Provider<PhoneVerifier> iVerificationManagerProvider,
      Provider<ErrorMessageResolver> errorMessageManagerProvider) {
    return new MenuScreenFactory(viewProvider, parentPresenterProvider, resourcesProvider, scheduleManagerProvider, cartManagerProvider, tortaTecManagerProvider, mobileOrderManagerProvider, enrollmentManagerProvider, subsidyManagerProvider, userManagerProvider, couponsDataManagerProvider, disposablesProvider, dailyEventsModelMapperProvider, discountsFabModelMapperProvider, cartSummaryModelMapperProvider, trackingManagerProvider, dateTimeFormatManagerProvider, pelteriaLoggerProvider, firebaseAnalyticsManagerProvider, getFeatureFlagUseCaseProvider, preferencesManagerProvider, checkForReloginUseCaseProvider, createSessionUseCaseProvider, sessionManagerProvider, accountManagerProvider, iVerificationManagerProvider, errorMessageManagerProvider);
  }

  @Override
  public DailyEventsPresenter get() {
    // Arguments are evaluated left to right, so providers are queried in this order, and an
    // exception from one leaves the later ones uncalled. The order must match
    // DailyEventsPresenter's parameters. Adding a dependency means changing the fields, the
    // constructor, create and this call together, keeping the same position in each.
    return new DailyEventsPresenter(viewProvider.get(), parentPresenterProvider.get(), resourcesProvider.get(), scheduleManagerProvider.get(), cartManagerProvider.get(), tortaTecManagerProvider.get(), mobileOrderManagerProvider.get(), enrollmentManagerProvider.get(), subsidyManagerProvider.get(), userManagerProvider.get(), couponsDataManagerProvider.get(), disposablesProvider.get(), dailyEventsModelMapperProvider.get(), discountsFabModelMapperProvider.get(), cartSummaryModelMapperProvider.get(), trackingManagerProvider.get(), dateTimeFormatManagerProvider.get(), pelteriaLoggerProvider.get(), firebaseAnalyticsManagerProvider.get(), getFeatureFlagUseCaseProvider.get(), preferencesManagerProvider.get(), checkForReloginUseCaseProvider.get(), createSessionUseCaseProvider.get(), sessionManagerProvider.get(), accountManagerProvider.get(), iVerificationManagerProvider.get(), errorMessageManagerProvider.get());
  }
}
