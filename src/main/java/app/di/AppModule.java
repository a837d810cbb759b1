/*
 * Supplies the objects the app's object graph hands out, with one method per bound type, and the
 * factory classes in this package call these methods through their static proxies. Most methods
 * return their argument unchanged, so a concrete class such as ConnectivityNetworkStatus is handed
 * out under an interface or supertype such as NetworkStatus. The remaining methods build objects
 * themselves: RedemptionPoller, PushNotificationManager, SharedPreferencesManager, the analytics
 * chain, ScheduleManagerImpl, CouponManager and AppLifecycleObserver. The analytics chain runs in
 * order: provideTracker builds the TrackerController, provideTrackerListener wraps it with Gson as
 * a listener, and provideAnalyticsTracker takes a set of such listeners.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.analytics.LogLevel;
import com.snowplowanalytics.snowplow.tracker.DevicePlatform;
import app.api.service.CouponApiClient;
import app.api.service.RewardsApiClient;
import app.api.service.ScheduleApiService;
import app.api2.CartApi;
import app.api2.TortaTecRepositoryImpl;
import app.connectivity.ConnectivityNetworkStatus;
import app.connectivity.NetworkStatus;
import app.coupon.CouponMapper;
import app.coupons2.CouponManager;
import app.cart.dao.CouponDao;
import app.cache.ResponseCache;
import app.datetime2.DateFormatter;
import app.datetime2.ResourceDateFormatter;
import app.logging.RemoteLogger;
import app.mobileorder.request.MobileOrderDataSource;
import app.order.factory.MobileOrderRepository;
import app.order.factory.MobileOrderRepositoryImpl;
import app.order.session.SessionManager;
import app.payment.dropin.BraintreeDropInManager;
import app.payment.dropin.DropInGateway;
import app.payment2.CreditCardPresenter;
import app.payment2.CreditCardsViewModel;
import app.payment2.PaymentContract;
import app.popup2.PopupMenuManager;
import app.popup2.PopupRepositoryImpl;
import app.mirivan.MiriVanContract;
import app.mirivan.MiriVanPresenter;
import app.rewards2.RedemptionPoller;
import app.rewards2.RewardsPresenter;
import app.sharedpreferences.SharedPreferencesManager;
import app.shortcuts.HomeShortcutsPresenter;
import app.shortcuts.ShortcutActions;
import app.shortcuts.ShortcutHelper;
import app.shortcuts.ShortcutManagerWrapper;
import app.subsidy.SubsidyPresenter;
import app.subsidy.SubsidyPresenterImpl;
import app.user.UserRepository;
import app.user.UserRepositoryImpl;
import app.validation.ResponseValidator;
import app.analytics2.EcommerceAnalytics;
import app.context.ShareIntentFactory;
import app.context.ShareIntentFactoryImpl;
import cache.InstanceCache;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.qualafen.pelteria.AppLifecycleObserver;
import com.qualafen.pelteria.PelteriaApplication;
import com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart.CalculateMobileOrderingCartGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart.ICalculateMobileOrderingCartGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order.CancelDeliveryOrderGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order.ICancelDeliveryOrderGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_card.CreateCardGraphQlService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_card.ICreateCardGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.CreateConsumerDataGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.ICreateConsumerDataGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag.GetFeatureFlagService;
import com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag.IGetFeatureFlag;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.MobileOrderDetailsGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.MobileOrderRequestGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu.IPopupEventVendorMenuGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu.PopupEventVendorMenuGraphQLService;
import com.qualafen.pelteria.manager.credit_card.CreditCardManager;
import com.qualafen.pelteria.manager.deeplink.DeeplinkManager;
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;
import com.qualafen.pelteria.manager.popup_order_request.MobileOrderManager;
import com.qualafen.pelteria.push.PushNotificationManager;

import deeplink.AppLifecycleObserver2;
import device.info.DeviceInfoProvider;
import com.google.gson.Gson;
import com.snowplowanalytics.snowplow.network.HttpMethod;
import io.branch.referral.Branch;
import model.TimeMeasure;
import phoneverify.PhoneVerifierImpl;
import schedule.DefaultWindowTimeMapper;
import schedule.WindowTimeMapper;
import schedule2.ScheduleManager;
import schedule2.ScheduleManagerImpl;
import tracking2.AnalyticsListener;
import tracking2.AnalyticsTracker;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no fields, so each method's result rests only on its arguments and, in provideInstance,
 * provideBranch and provideTracker, on static library calls. One instance can therefore back every
 * factory that holds it.
 */
public class AppModule {
  /**
   * Returns the PelteriaApplication object itself as the Context, so code asking for a Context
   * receives the application rather than an activity.
   */
  Context provideContext(PelteriaApplication application) {
    return application;
  }

  /**
   * Binds ResourceDateFormatter behind DateFormatter; the injected formatter is returned as is,
   * with no wrapping or configuration.
   */
  DateFormatter provideDateFormatter(ResourceDateFormatter formatter) {
    return formatter;
  }

  /**
   * Takes no arguments and returns the shared FirebaseCrashlytics instance from getInstance, so
   * every caller reports through the same object.
   */
  FirebaseCrashlytics provideInstance(){
    return FirebaseCrashlytics.getInstance();
  }

  NetworkStatus provideNetworkStatus(ConnectivityNetworkStatus status) {
    return status;
  }

  // Mobile Ordering

  CartApi provideCartApi(TortaTecRepositoryImpl tortaTecRepositoryImpl) {
    // Hands out the injected TortaTecRepositoryImpl as the CartApi, so the cart API and the
    // repository are one and the same object.
    return tortaTecRepositoryImpl;
  }

  MobileOrderRepository provideMobileOrderRepository(MobileOrderRepositoryImpl mobileOrderRepositoryImpl) {
    return mobileOrderRepositoryImpl;
  }

  /**
   * Binds DefaultWindowTimeMapper as the WindowTimeMapper by returning it unchanged.
   */
  WindowTimeMapper provideWindowTimeMapper(DefaultWindowTimeMapper windowTimeMapper) {
    return windowTimeMapper;
  }

  /**
   * MobileOrderManager itself is returned as the MobileOrderDataSource, so callers of the data
   * source talk directly to the manager.
   */
  MobileOrderDataSource provideMobileOrderDateSource(MobileOrderManager mobileOrderManager) {
    return mobileOrderManager;
  }

  // Rewards
  RedemptionPoller provideNotificationScheduler(RewardsApiClient rewardsApiClient,
                                                ResponseValidator responseValidator,
                                                RemoteLogger remoteLogger) {
    // Builds a fresh java.util.Timer on each call, and a Timer starts its own background thread,
    // so each RedemptionPoller gets a private timer rather than a shared one. The Timer is the
    // third constructor argument, between the validator and the logger.
    return new RedemptionPoller(rewardsApiClient, responseValidator, new Timer(), remoteLogger);
  }

  // Push
  PushNotificationManager providePushNotificationManager(Context context,
                                                         ResponseValidator responseValidator,
                                                         Resources resources,
                                                         SessionManager sessionManager,
                                                         EnrollmentManager enrollmentManager,
                                                         AnalyticsTracker analyticsTracker,
                                                         DeviceInfoProvider deviceInfoProvider,
                                                         RewardsPresenter rewardsPresenter) {
    // Forwards the eight dependencies in the order they are received, so this method's parameter
    // list mirrors the PushNotificationManager constructor one for one. A parameter added here
    // must be placed at the same position in both lists.
    return new PushNotificationManager(context,
            responseValidator,
            resources,
            sessionManager,
            enrollmentManager,
            analyticsTracker,
            deviceInfoProvider,
            rewardsPresenter);
  }

  Branch provideBranch(Context context) {
    // Construction is delegated to Branch.getAutoInstance with the injected Context.
    return Branch.getAutoInstance(context);
  }

  SharedPreferencesManager provideSharedPreferencesManager(SharedPreferences sharedPreferences,
                                                           Gson jsonConverter) {
    // Passes the injected SharedPreferences together with the Gson instance, which the manager
    // receives as its JSON converter.
    return new SharedPreferencesManager(sharedPreferences, jsonConverter);
  }

  /**
   * Builds the tracker in three steps. It fills in a TrackerConfiguration, obtains the controller
   * from InstanceCache.obtain under the namespace AppAndroidTracker with network and session
   * settings, and then sets the app id and log level on the returned controller.
   */
  TrackerController provideTracker(Context context) {
    TrackerConfiguration trackerConfig = new TrackerConfiguration("YOUR_APP_ID");
    // With base64 encoding turned off, self-describing event payloads are sent as plain JSON
    // rather than as base64 text.
    trackerConfig.base64encoding = false;
    // This flag, together with sessionContext below, makes the tracker attach a geolocation entity
    // and a client session entity to each event it sends.
    trackerConfig.geoLocationContext = true;
    trackerConfig.devicePlatform = DevicePlatform.Mobile;
    trackerConfig.sessionContext = true;
    // Events are sent by POST to the configured collector endpoint. The SessionConfiguration
    // receives two TimeMeasure values, each 30 seconds.
    TrackerController service = InstanceCache.obtain(
            context,
            "AppAndroidTracker",
            new NetworkConfiguration("snowplow-production.example/", HttpMethod.POST),
            trackerConfig,
            new SessionConfiguration(new TimeMeasure(30L, TimeUnit.SECONDS), new TimeMeasure(30L, TimeUnit.SECONDS))
    );
    service.setAppId("YOUR_APP_ID");
    // The app id and log level are set before the controller is returned, so they are in place
    // before any caller can track an event.
    service.setLogLevel(LogLevel.DEBUG);
    return service;
  }

  /**
   * Returns the concrete analytics.AnalyticsTracker, a different class from the
   * tracking2.AnalyticsTracker imported above, typed as tracking2.AnalyticsListener.
   */
  AnalyticsListener provideTrackerListener(TrackerController analyticsClient, Gson jsonConverter) {
    // analytics.AnalyticsTracker takes the JSON converter first, then the tracker controller.
    return new analytics.AnalyticsTracker(jsonConverter, analyticsClient);
  }

  /**
   * Copies the injected listeners into a new HashSet sized to the source, so the tracker holds its
   * own set and later changes to the injected set do not reach it. Every listener is copied and
   * none is filtered out.
   */
  AnalyticsTracker provideAnalyticsTracker(Set<AnalyticsListener> listeners, RemoteLogger remoteLogger, DeviceInfoProvider deviceInfoProvider, SessionManager sessionManager) {
    Set<AnalyticsListener> withoutAuth = new HashSet<>(listeners.size());
    withoutAuth.addAll(listeners);
    // The constructor takes sessionManager before deviceInfoProvider, the reverse of this method's
    // parameter order. Because the two are distinct types, a swap would fail to compile.
    return new AnalyticsTracker(withoutAuth, remoteLogger, sessionManager, deviceInfoProvider);
  }

  ShareIntentFactory provideShareIntentFactory(ShareIntentFactoryImpl intentFactoryImpl) {
    return intentFactoryImpl;
  }

  /**
   * PopupRepositoryImpl itself serves as the PopupMenuManager; no separate manager object is
   * built.
   */
  PopupMenuManager providePopupMenuManager(PopupRepositoryImpl popupRepositoryImpl) {
    return popupRepositoryImpl;
  }

  SubsidyPresenter providesSubsidyPresenter(SubsidyPresenterImpl subsidyPresenterImpl) {
    return subsidyPresenterImpl;
  }

  //region Shortcuts

  ShortcutManagerWrapper provideShortcutManagerWrapper(ShortcutHelper shortcutHelper) {
    return shortcutHelper;
  }

  ShortcutActions provideShortcutActions(HomeShortcutsPresenter homeShortcutsPresenter) {
    return homeShortcutsPresenter;
  }

  //endregion

  MiriVanContract provideMiriVanPresenter(MiriVanPresenter miriVanPresenter) {
    return miriVanPresenter;
  }

  /**
   * Builds a new ScheduleManagerImpl on each call and hands it out as ScheduleManager.
   */
  ScheduleManager provideOrderHandler(ScheduleApiService apiService,
                                         EnrollmentManager enrollmentManager,
                                         SharedPreferencesManager sharedPreferencesManager,
                                         AnalyticsTracker analyticsTracker,
                                         RemoteLogger remoteLogger,
                                         SessionManager sessionManager,
                                         EcommerceAnalytics analytics) {
    // The constructor takes analytics before sessionManager, unlike this method's parameters.
    // EcommerceAnalytics and SessionManager are different types, so a swap is caught at compile
    // time.
    return new ScheduleManagerImpl(apiService,
            enrollmentManager,
            sharedPreferencesManager,
            analyticsTracker,
            remoteLogger,
            analytics,
            sessionManager);
  }

  /**
   * Resolving a CouponManager also resolves a PushNotificationManager, so all eight of that
   * manager's dependencies must be available first.
   */
  CouponManager providesCouponManager(CouponApiClient couponApiClient,
                                      PushNotificationManager pushNotificationManager,
                                      CouponMapper couponMapper,
                                      ResponseCache responseCache,
                                      CouponDao couponDao,
                                      SharedPreferencesManager sharedPreferencesManager,
                                      AnalyticsTracker analyticsTracker,
                                      DeviceInfoProvider deviceInfoProvider) {
    // A new Timer is passed as the eighth argument, just before deviceInfoProvider, so each
    // CouponManager runs its own timer thread and shares none with RedemptionPoller.
    return new CouponManager(couponApiClient,
            pushNotificationManager,
            couponMapper,
            responseCache,
            couponDao,
            sharedPreferencesManager,
            analyticsTracker,
            new Timer(),
            deviceInfoProvider);
  }

  /**
   * BraintreeDropInManager serves as the DropInGateway; the same object is returned, with no
   * adapter in between.
   */
  DropInGateway provideDropInGateway(BraintreeDropInManager braintreeDropInManager) {
    return braintreeDropInManager;
  }

  PaymentContract providesCreditCardPresenter(CreditCardPresenter creditCardPresenter) {
    return creditCardPresenter;
  }

  /**
   * The injected CreditCardManager is returned as CreditCardsViewModel; no view model is
   * constructed here.
   */
  CreditCardsViewModel providesCreditCardManager(CreditCardManager creditCardManager) {
    return creditCardManager;
  }

  phoneverify.PhoneVerifier provideVerifyPin(PhoneVerifierImpl phoneVerifierImpl) {
    return phoneVerifierImpl;
  }

  UserRepository providesUserRepository(UserRepositoryImpl userRepositoryImpl) {
    return userRepositoryImpl;
  }

  /**
   * Takes two distinct SessionManager types, app.order.session.SessionManager as
   * orderSessionManager and session.SessionManager; they are not interchangeable. It also takes
   * the concrete UserRepositoryImpl and analytics.AnalyticsTracker, not their interfaces.
   */
  AppLifecycleObserver provideAppLifecycleObserver(Context context,
                                                   SessionManager orderSessionManager,
                                                   SubsidyPresenter subsidyPresenter,
                                                   CouponManager couponManager,
                                                   analytics.AnalyticsTracker trackerEventListener,
                                                   UserRepositoryImpl userRepository,
                                                   session.SessionManager sessionManager,
                                                   SharedPreferencesManager sharedPreferencesManager,
                                                   RemoteLogger remoteLogger) {
    // The constructor takes the nine arguments in parameter order, with orderSessionManager second
    // and session.SessionManager seventh.
    return new AppLifecycleObserver(context,
            orderSessionManager,
            subsidyPresenter,
            couponManager,
            trackerEventListener,
            userRepository,
            sessionManager,
            sharedPreferencesManager,
            remoteLogger);
  }

  /**
   * DeeplinkManager itself is handed out as AppLifecycleObserver2, so no separate observer object
   * is created.
   */
  AppLifecycleObserver2 provideAppLifecycleObserver2(DeeplinkManager deeplinkManager) {
    return deeplinkManager;
  }

  // Graph Ql Services
  ICreateCardGraphQLService providesCreateCardGraphQlService(CreateCardGraphQlService createCardGraphQlService) {
    // This and each GraphQL binding below return the injected service unchanged under its
    // interface. Changing an implementation therefore means changing only the parameter type here.
    return createCardGraphQlService;
  }

  IGetFeatureFlag providesGetFeatureFlagService(GetFeatureFlagService getFeatureFlagService) {
    return getFeatureFlagService;
  }

  ICreateConsumerDataGraphQLService provideCreateConsumerDataGraphQLService(CreateConsumerDataGraphQLService createConsumerDataGraphQLService) {
    return createConsumerDataGraphQLService;
  }

  IMobileOrderDetailsGraphQLService provideMobileOrderDetailsGraphQLService(MobileOrderDetailsGraphQLService mobileOrderDetailsGraphQLService) {
    return mobileOrderDetailsGraphQLService;
  }

  ICancelDeliveryOrderGraphQLService provideCancelDeliveryOrderGraphQLService(CancelDeliveryOrderGraphQLService cancelDeliveryOrderGraphQLService){
    return cancelDeliveryOrderGraphQLService;
  }

  ICalculateMobileOrderingCartGraphQLService provideCalculateMobileOrderingCartService(CalculateMobileOrderingCartGraphQLService calculateMobileOrderingCartGraphQLService) {
    return calculateMobileOrderingCartGraphQLService;
  }

  IMobileOrderRequestGraphQLService provideMobileOrderRequestGraphQLService(MobileOrderRequestGraphQLService mobileOrderRequestGraphQLService) {
    return mobileOrderRequestGraphQLService;
  }

  IPopupEventVendorMenuGraphQLService providePopupEventVendorMenuService(PopupEventVendorMenuGraphQLService popupEventVendorMenuGraphQLService) {
    return popupEventVendorMenuGraphQLService;
  }
}
