/*
 * Builds the application's object graph by hand. Builder.build runs the constructor, whose
 * initialize assigns every provider field in dependency order: base services, then network, then
 * managers, then screens. inject then gives the application its dispatching injectors, some
 * providers and a few objects fetched at once. Each activity, fragment or receiver class maps to a
 * provider of a fresh builder: dagger.android seeds it with the instance, build makes a
 * per-instance implementation, and its inject sets the instance's fields. Objects that several
 * screens share live in holder classes made on first use and kept. Row builders capture their
 * host's presenter provider, so each row reports to that host's presenter.
 */
package com.qualafen.pelteria;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.LifecycleObserver;

import com.apollographql.apollo3.ApolloClient;
import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.CreateConsumerDataGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.CreateConsumerDataGraphQLService_Factory;
import com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request.ICreateConsumerDataGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.CreateUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.CreateUserGraphQLService_Factory;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.UpdateUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.create_user.UpdateUserGraphQLService_Factory;
import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.get_user.GetUserGraphQLService_Factory;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.MobileOrderDetailsGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.MobileOrderDetailsGraphQLService_Factory;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.MobileOrderRequestGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.MobileOrderRequestGraphQLService_Factory;
import com.qualafen.pelteria.data.api.graph_ql.service.start_session.StartSessionGraphQLService;
import com.qualafen.pelteria.data.api.graph_ql.service.start_session.StartSessionGraphQLService_Factory;
import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;
import com.qualafen.pelteria.manager.credit_card.CreditCardManager;
import com.qualafen.pelteria.manager.deeplink.DeeplinkManager;
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;
import com.qualafen.pelteria.manager.popup_order_request.MobileOrderManager;
import com.qualafen.pelteria.push.PushNotificationManager;
import com.qualafen.pelteria.ui.splash.SplashActivity;
import com.qualafen.pelteria.ui.splash.SplashActivityInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

import api.MainApi;
import app.analytics2.EcommerceAnalytics;
import app.analytics2.WalkProviderFactory;
import app.api.service.CouponApiClient;
import app.api.service.CouponApiClientFactory;
import app.api.service.EnrollmentApiClient;
import app.api.service.EnrollmentApiClientFactory;
import app.api.service.RewardsApiClient;
import app.api.service.StartSessionHelper;
import app.api.service.StartSessionProviderFactory;
import app.api.service.SubsidyApiClient;
import app.api.service.SubsidyApiClientFactory;
import app.cache.ResponseCache;
import app.cache.ResponseCacheFactory;
import app.cards2.GetFeatureFlagUseCase;
import app.cart.dao.AccountDao;
import app.cart.dao.CartRepository;
import app.cart.dao.CouponDao;
import app.cart.dao.ExpirableItemStore;
import app.cart.dao.FluentLogDao;
import app.cart.dao.Flushable;
import app.cart.dao.SubsidyDao;
import app.config.remote.RemoteConfig;
import app.config.remote.RemoteConfigImpl;
import app.config.remote.RemoteConfigImplFactory;
import app.connectivity.ConnectivityNetworkStatus;
import app.connectivity.NetworkStatus;
import app.coupon.CouponMapper;
import app.coupon.CouponMapperFactory;
import app.coupons2.CouponManager;
import app.datetime.DateFormatter;
import app.datetime.DateFormatterFactory;
import app.datetime.DateTimeParser;
import app.datetime.DateTimeParserFactory;
import app.di.AnalyticsClientFactory;
import app.di.AnalyticsListenerFactory;
import app.di.AnalyticsTrackerFactory;
import app.di.AppModule;
import app.di.ApplicationContextFactory;
import app.di.CrashlyticsFactory;
import app.di.CreditCardManagerFactory;
import app.di.DeeplinkProviderFactory;
import app.di.LifecycleObserverFactory;
import app.di.LifecycleObserverModule;
import app.di.LogTreeFactory;
import app.di.MobileOrderRepositoryFactory;
import app.di.MobileOrderRequestServiceFactory;
import app.di.NetworkStatusFactory;
import app.di.NotificationSchedulerFactory;
import app.di.OrderProcessorFactory;
import app.di.ProvideAppLifecycleObserverFactory;
import app.di.ProvideConnectivityManagerFactory;
import app.di.ProvideMobileOrderDetailsServiceFactory;
import app.di.ProvideMobileOrderRequestHandlerFactory;
import app.di.ProvidePhoneVerifierFactory;
import app.di.ProvideResourcesFactory;
import app.di.ProviderModule;
import app.di.PushLifecycleObserverFactory;
import app.di.PushNotificationManagerFactory;
import app.di.RemoteConfigFactory;
import app.di.RemoteConfigModule;
import app.di.ProvideBranchFactory;
import app.di.SharedPreferencesManagerFactory;
import app.di.ShortcutActionsFactory;
import app.di.ShortcutManagerWrapperFactory;
import app.di.SubsidyPresenterFactory;
import app.di.TelephonyManagerFactory;
import app.image.GlideImageLoader;
import app.injection2.ProvideAccountDaoFactory;
import app.injection2.ProvideCartRepositoryFactory;
import app.injection2.ProvideCouponDaoFactory;
import app.injection2.ProvideDatabaseFactory;
import app.injection2.ProvideDatabaseKeyFactory;
import app.injection2.ProvideExpirableItemStoreFactory;
import app.injection2.ProvideFlushableFactory;
import app.injection2.ProvideFluentLogDaoFactory;
import app.injection2.ProvideGraphQlMapperFactory;
import app.injection2.ProvideSharedPreferencesFactory;
import app.injection2.ProvideSnakeCaseMapperFactory;
import app.injection2.ProvideSubsidyDaoFactory;
import app.logging.LogPayloadBuilder;
import app.logging.LogPayloadBuilderFactory;
import app.logging.LoggingModule;
import app.logging.RemoteLogger;
import app.logging.RemoteLoggerFactory;
import app.logging.RequestLogger;
import app.logging.RequestLoggerFactory;
import app.logging.SessionIdFactory;
import app.mobileorder.request.MobileOrderDataSource;
import app.mobileorder.request.MobileOrderManagerFactory;
import app.modules.DataRepositoryFactory;
import app.modules.SessionDataSource;
import app.modules.SessionModule;
import app.modules.SessionRepositoryFactory;
import app.money.CurrencyFormatter;
import app.money.CurrencyFormatterFactory;
import app.network.ApiServiceFactory;
import app.network.ProvideRestConverterFactoryFactory;
import app.network.ExecutorModule;
import app.network.InterceptorFactory;
import app.network.LoggingInterceptorFactory;
import app.network.NetworkModule;
import app.network.OkHttpClientFactory;
import app.network.ProvideApolloClientFactory;
import app.network.ProvideAuthInterceptorFactory;
import app.network.ProvideAuthenticatedGraphQLServiceFactory;
import app.network.ProvideAuthenticatedHttpClientFactory;
import app.network.ProvideAuthenticatedInterceptorFactory;
import app.network.ProvideAuthenticatedRetrofitFactory;
import app.network.ProvideExecutorFactory;
import app.network.ProvideGraphQLCallFactoryFactory;
import app.network.ProvideGraphQLConverterFactoryFactory;
import app.network.ProvideGraphQLInterceptorFactory;
import app.network.ProvideRestGraphQLServiceFactory;
import app.network.RestApiModule;
import app.network.ProvideRestCallFactoryFactory;
import app.order.factory.MobileOrderRepository;
import app.order.factory.MobileOrderRepositoryImpl;
import app.order.factory.MobileOrderRepositoryImplFactory;
import app.order.session.SessionManagerFactory;
import app.payment2.CreditCardsViewModel;
import app.review.ReviewReminder;
import app.review.ReviewReminderFactory;
import app.rewards2.RedemptionPoller;
import app.rewards2.RewardsPresenter;
import app.rewards2.RewardsPresenterFactory;
import app.session.usecase.CreateSessionUseCase;
import app.session.usecase.RepositoryFactory;
import app.session.usecase.SessionRepository;
import app.sharedpreferences.SharedPreferencesManager;
import app.shortcuts.HomeShortcutsPresenter;
import app.shortcuts.HomeShortcutsPresenterFactory;
import app.shortcuts.ShortcutActions;
import app.shortcuts.ShortcutHelper;
import app.shortcuts.ShortcutHelperFactory;
import app.shortcuts.ShortcutManagerWrapper;
import app.subsidy.SubsidyPresenter;
import app.subsidy.SubsidyPresenterImpl;
import app.user.UserRepository;
import app.user.UserRepositoryFactory;
import app.user.UserRepositoryImpl;
import app.validation.ResponseValidator;
import app.validation.ResponseValidatorFactory;
import crashreport.CrashLogger;
import crashreport.CrashLoggerFactory;
import deeplink.AppLifecycleObserver2;
import deeplink.DeeplinkManagerFactory;
import device.info.DeviceInfoProvider;
import device.info.DeviceInfoProviderFactory;
import enrollment.EnrollmentManagerFactory;
import error.ErrorMessageResolver;
import error.ErrorMessageResolverFactory;
import errors.ErrorParser;
import experiment.ExperimentModule;
import experiment.SettingsFactory;
import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;
import io.branch.referral.Branch;
import onboarding.OnboardingPresenter;
import onboarding.OrderDetailPresenterFactory;
import onboarding.OrderDetailView;
import onboarding.OrderModule;
import onboarding.OrderModule_ProvideDataSourceFactory;
import onboarding.OrderModule_ProvidePresenterFactory;
import onboarding.OrderSummaryView;
import phoneverify.PhoneVerifier;
import phoneverify.PhoneVerifierImpl;
import phoneverify.PhoneVerifierImplFactory;
import session.SessionManager;
import startup.AppUpgrader;
import startup.AppUpgraderFactory;
import subsidy2.SubsidyMapper;
import subsidy2.SubsidyMapperFactory;
import tracking2.AnalyticsListener;
import tracking2.AnalyticsTracker;

/**
 * The app's component, written by hand in the shape of the Dagger components the checked-in
 * factories were made for: {@code builder().application(app).build().inject(app)}. It creates
 * every object through the existing *Factory classes and the modules (app/di/AppModule,
 * app/injection2/AppModule, the network, logging and session modules), fills PelteriaApplication
 * through PelteriaApplicationMembersInjector, and maps each screen to its *Subcomponent in the
 * DispatchingAndroidInjectors. Objects the app must hold once (sessions, preferences, database,
 * network clients, the managers that keep state) are wrapped in DoubleCheck; the rest are built
 * anew on each get(), as their factories say.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PelteriaAppComponent implements ApplicationSubcomponent {
  // Each module is one object for the component's life, and every factory below that takes it
  // calls its methods on that same instance.
  private final AppModule appModule = new AppModule();

  // This is app.injection2's AppModule, kept under a name of its own so it does not clash with
  // app.di's AppModule above. The preferences, both Gson mappers, the database helper factory, the
  // database, its DAOs, the cart repository and the expirable item store all come from it.
  private final app.injection2.AppModule storeModule = new app.injection2.AppModule();

  // Supplies the Android system objects (resources, connectivity manager, telephony manager) from
  // the application context.
  private final ProviderModule providerModule = new ProviderModule();

  // Used for the GraphQL side: the client-header and session interceptors, the GraphQL OkHttp
  // clients, their Retrofit instances and the services.
  private final NetworkModule networkModule = new NetworkModule();

  // Used for the REST side (MainApi and UserApi, their client, interceptors, converter and call
  // adapter) and also for the Apollo client.
  private final RestApiModule restApiModule = new RestApiModule();

  private final ExecutorModule executorModule = new ExecutorModule();

  // Makes the process session id, the log payload builder and the remote logger.
  private final LoggingModule loggingModule = new LoggingModule();

  // Firebase Remote Config comes from this module, and so does the Timber log tree.
  private final RemoteConfigModule remoteConfigModule = new RemoteConfigModule();

  // Turns the remote config implementation into the RemoteConfig the app reads. It also supplies
  // the experiment list for the forced-experiments screen.
  private final ExperimentModule experimentModule = new ExperimentModule();

  private final SessionModule sessionModule = new SessionModule();

  // Lists the process lifecycle observers. initializeManagers calls its methods directly for four
  // of them and goes through factories for the other two.
  private final LifecycleObserverModule lifecycleObserverModule = new LifecycleObserverModule();

  // Builds the cards repository over the Apollo client. Only cardsRepositoryProvider uses it.
  private final app.cards.CardsModule cardsModule = new app.cards.CardsModule();

  // Application, Android services, preferences, database

  private Provider<PelteriaApplication> applicationProvider;

  // The application context. Everything built here that needs a Context gets this one, except
  // where a screen passes its own activity as the context.
  private Provider<Context> contextProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<TelephonyManager> telephonyManagerProvider;

  // Kept as its concrete type because the log payload builder takes it that way. The rest of the
  // graph sees it only as NetworkStatus, through networkStatusProvider.
  private Provider<ConnectivityNetworkStatus> connectivityNetworkStatusProvider;

  private Provider<NetworkStatus> networkStatusProvider;

  // Backs the preferences manager. It is held, so every reader shares one SharedPreferences
  // object.
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Set<com.google.gson.TypeAdapterFactory>> typeAdaptersProvider;

  // The snake-case Gson. The REST converter, the preferences manager, the remote logger, the
  // request logger, the analytics listener and tracker, and the subsidy mapper all read JSON with
  // it.
  private Provider<Gson> snakeCaseGsonProvider;

  // The GraphQL Gson. The GraphQL converter, the authenticated interceptor and the Orders tab's
  // activities mapper use it instead of the snake-case one.
  private Provider<Gson> graphQlGsonProvider;

  // Most presenters take this rather than the raw SharedPreferences, and inject also hands it to
  // the application.
  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  // Built straight from its constructor with the application context, and held. The interceptors,
  // both Retrofit instances, the Apollo client, the crash logger and the order session read it.
  private Provider<app.environment.EnvironmentOverrides> environmentOverridesProvider;

  // The SafeRoom helper factory the database is opened with. It is held, so the database is only
  // ever opened with this one.
  private Provider<SafeHelperFactory> databaseKeyProvider;

  // The one Room database. The DAOs, the cart repository and the pop-up cart's stores are all read
  // from it.
  private Provider<PelteriaLocalDatabase> databaseProvider;

  // The component does not hold this: each get goes back to the held database for the DAO.
  private Provider<AccountDao> accountDaoProvider;

  private Provider<CouponDao> couponDaoProvider;

  private Provider<SubsidyDao> subsidyDaoProvider;

  private Provider<Flushable> flushableProvider;

  private Provider<FluentLogDao> fluentLogDaoProvider;

  // Read from the same database as the DAOs. The date and location picker and the enrolment
  // manager take it.
  private Provider<CartRepository> cartRepositoryProvider;

  private Provider<ExpirableItemStore> expirableItemStoreProvider;

  // One response cache for the process. The order session, the rewards presenter, the coupon
  // manager and the delivery CartManager all take it.
  private Provider<ResponseCache> responseCacheProvider;

  // Firebase Remote Config, held. RemoteConfigImpl wraps it, and RemoteConfig is made from that.
  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<RemoteConfigImpl> remoteConfigImplProvider;

  // Not held itself; each get goes through ExperimentModule again over the held RemoteConfigImpl.
  private Provider<RemoteConfig> remoteConfigProvider;

  // Sessions, device, logging

  private Provider<app.order.session.SessionManager> orderSessionManagerProvider;

  // Device details for logs, headers and sessions. It is held and built from the preferences
  // manager, the telephony manager, resources and network status.
  private Provider<DeviceInfoProvider> deviceInfoProvider;

  // The process-wide session id string. Both the log payload builder and the crash logger take it.
  private Provider<String> sessionIdProvider;

  private Provider<LogPayloadBuilder> logPayloadBuilderProvider;

  // Held. The request logger, response validator, interceptors, call adapters and most presenters
  // share this one remote logger, which is built over the fluent log DAO.
  private Provider<RemoteLogger> remoteLoggerProvider;

  private Provider<RequestLogger> requestLoggerProvider;

  private Provider<ResponseValidator> responseValidatorProvider;

  // Raw Provider: the crash-reporting object only passes from CrashlyticsFactory to
  // CrashLoggerFactory, so its type is never named here.
  private Provider crashlyticsProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<Timber.Tree> logTreeProvider;

  // The Timber tree set. inject fetches it once and hands it to the application.
  private Provider<Set<Timber.Tree>> logTreesProvider;

  // Network: REST (MainApi) and GraphQL (authenticated) clients

  private Provider<Executor> executorProvider;

  private Provider<ErrorParser> errorParserProvider;

  // The REST interceptors come in two sets. This one alone goes into restAuthInterceptorsProvider;
  // the header and logging ones go into restInterceptorsProvider. OkHttpClientFactory takes both
  // sets.
  private Provider<Interceptor> restUnauthorizedInterceptorProvider;

  private Provider<Interceptor> restClientHeaderInterceptorProvider;

  private Provider<Interceptor> restLoggingInterceptorProvider;

  private Provider<Set<Interceptor>> restAuthInterceptorsProvider;

  private Provider<Set<Interceptor>> restInterceptorsProvider;

  // The one REST OkHttpClient. MainApi's Retrofit sits on it, and so does UserApi, which the
  // holders make from that Retrofit.
  private Provider<OkHttpClient> restHttpClientProvider;

  private Provider<Converter.Factory> restConverterFactoryProvider;

  private Provider<CallAdapter.Factory> restCallFactoryProvider;

  private Provider<Retrofit> restRetrofitProvider;

  // The main REST interface. The API clients, the start-session helper, the delivery clients and
  // the scan-to-pay basis are built over it.
  private Provider<MainApi> mainApiProvider;

  private Provider<Interceptor> graphQlInterceptorProvider;

  // Adds the session to GraphQL requests. Only the authenticated client gets it, while
  // graphQlInterceptorProvider is on both the authenticated client and the sign-in GraphQL client.
  private Provider<Interceptor> authenticatedInterceptorProvider;

  private Provider<Set<Interceptor>> graphQlInterceptorsProvider;

  private Provider<Set<Interceptor>> authenticatedInterceptorsProvider;

  // The GraphQL OkHttpClient that carries the session interceptor. SignInObjects builds a second
  // one without it.
  private Provider<OkHttpClient> authenticatedHttpClientProvider;

  private Provider<Converter.Factory> graphQlConverterFactoryProvider;

  private Provider<CallAdapter.Factory> graphQlCallFactoryProvider;

  private Provider<Retrofit> authenticatedRetrofitProvider;

  // Every GraphQL service class in the component is made over this one service, each together with
  // the request logger.
  private Provider<AuthenticatedGraphQLService> authenticatedGraphQLServiceProvider;

  // A separate Apollo client, held. The session data source, the cards repository, the password
  // change, scan to pay and the mobile order cancellation use it instead of the Retrofit GraphQL
  // service.
  private Provider<ApolloClient> apolloClientProvider;

  // GraphQL services and API clients

  private Provider<StartSessionGraphQLService> startSessionGraphQLServiceProvider;

  private Provider<MobileOrderRequestGraphQLService> mobileOrderRequestGraphQLServiceProvider;

  // The mobile order services each have an interface binding from app.di's AppModule. The managers
  // take the interface, and the concrete service behind it is built anew on each get.
  private Provider<IMobileOrderRequestGraphQLService> mobileOrderRequestServiceProvider;

  private Provider<MobileOrderDetailsGraphQLService> mobileOrderDetailsGraphQLServiceProvider;

  private Provider<IMobileOrderDetailsGraphQLService> mobileOrderDetailsServiceProvider;

  private Provider<CreateConsumerDataGraphQLService> createConsumerDataGraphQLServiceProvider;

  private Provider<ICreateConsumerDataGraphQLService> createConsumerDataServiceProvider;

  private Provider<GetUserGraphQLService> getUserGraphQLServiceProvider;

  private Provider<CreateUserGraphQLService> createUserGraphQLServiceProvider;

  private Provider<UpdateUserGraphQLService> updateUserGraphQLServiceProvider;

  // Starts sessions over REST (MainApi) and GraphQL (the start-session service). The session
  // manager takes it.
  private Provider<StartSessionHelper> startSessionHelperProvider;

  private Provider<SubsidyApiClient> subsidyApiClientProvider;

  private Provider<CouponApiClient> couponApiClientProvider;

  private Provider<EnrollmentApiClient> enrollmentApiClientProvider;

  private Provider<RewardsApiClient> rewardsApiClientProvider;

  // Built anew on each get around the held MainApi. The phone verifier and the user repository
  // take it.
  private Provider<app.api.service.ApiClient> apiClientProvider;

  private Provider<app.api.service.CardApiService> cardApiServiceProvider;

  // Managers and presenters the application holds

  private Provider<SessionManager> sessionManagerProvider;

  // Raw Provider: the analytics client passes from AnalyticsClientFactory to the listener and the
  // second tracker without its type being named here.
  private Provider analyticsClientProvider;

  private Provider<AnalyticsListener> analyticsListenerProvider;

  private Provider<Set<AnalyticsListener>> analyticsListenersProvider;

  // The tracker most presenters take. It is built from the listener set, the remote logger, device
  // info and the order session.
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  // A second tracker type, analytics.AnalyticsTracker, held and built over the same analytics
  // client. The user repository and the app lifecycle observer take it as well as the first one.
  private Provider<analytics.AnalyticsTracker> trackerEventListenerProvider;

  private Provider<CurrencyFormatter> currencyFormatterProvider;

  private Provider<DateFormatter> dateFormatterProvider;

  private Provider<DateTimeParser> dateTimeParserProvider;

  private Provider<EcommerceAnalytics> ecommerceAnalyticsProvider;

  private Provider<SubsidyMapper> subsidyMapperProvider;

  // The concrete subsidy presenter, held. subsidyPresenterProvider is the SubsidyPresenter binding
  // made from it; the home shortcuts, the Menus tab, Home and the discounts pages take that
  // binding.
  private Provider<SubsidyPresenterImpl> subsidyPresenterImplProvider;

  private Provider<SubsidyPresenter> subsidyPresenterProvider;

  // The held implementation. The home shortcuts presenter takes it directly; everything else takes
  // phoneVerifierProvider, the PhoneVerifier binding fed from it.
  private Provider<PhoneVerifierImpl> phoneVerifierImplProvider;

  private Provider<PhoneVerifier> phoneVerifierProvider;

  private Provider<ShortcutHelper> shortcutHelperProvider;

  private Provider<ShortcutManagerWrapper> shortcutManagerWrapperProvider;

  private Provider<HomeShortcutsPresenter> homeShortcutsPresenterProvider;

  private Provider<ShortcutActions> shortcutActionsProvider;

  // Held. The application gets it in inject, and Home's presenter takes this same provider.
  private Provider<ReviewReminder> reviewReminderProvider;

  // Not held: inject asks for one and gives it to the application.
  private Provider<AppUpgrader> appUpgraderProvider;

  // The held enrolment manager. Signup, search, Home's schedule, the Menus tab, the push manager,
  // the Orders tab, locations and the account rows all take this provider.
  private Provider<EnrollmentManager> enrollmentManagerProvider;

  // A RedemptionPoller made through NotificationSchedulerFactory and not held. The held rewards
  // presenter takes it.
  private Provider<RedemptionPoller> redemptionPollerProvider;

  private Provider<RewardsPresenter> rewardsPresenterProvider;

  private Provider<PushNotificationManager> pushNotificationManagerProvider;

  private Provider<CouponMapper> couponMapperProvider;

  // The held coupon manager, built through OrderProcessorFactory. It depends on the push manager,
  // so it is made after it.
  private Provider<CouponManager> couponManagerProvider;

  private Provider<MobileOrderRepositoryImpl> mobileOrderRepositoryImplProvider;

  private Provider<MobileOrderRepository> mobileOrderRepositoryProvider;

  // The held mobile order manager. mobileOrderDataSourceProvider exposes it as the data source
  // that the Menus tab and the pop-up checkout read.
  private Provider<MobileOrderManager> mobileOrderManagerProvider;

  private Provider<MobileOrderDataSource> mobileOrderDataSourceProvider;

  // The held user repository. Places that declare the repository interface take it through a raw
  // Provider cast.
  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<Branch> branchProvider;

  // The held deep link manager. AppLifecycleObserver2 is made from it and serves both as a
  // lifecycle observer and as an input to the splash presenter.
  private Provider<DeeplinkManager> deeplinkManagerProvider;

  private Provider<AppLifecycleObserver2> appLifecycleObserver2Provider;

  private Provider<CreditCardManager> creditCardManagerProvider;

  // The CreditCardsViewModel made from the held card manager. The pop-up checkout, the payment
  // selection and a lifecycle observer take it.
  private Provider<CreditCardsViewModel> creditCardsViewModelProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<Set<LifecycleObserver>> lifecycleObserversProvider;

  // Turns errors into messages using network status and resources. It is not held, so each taker
  // gets its own.
  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private Provider<SessionDataSource> sessionDataSourceProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<CreateSessionUseCase> createSessionUseCaseProvider;

  // Built anew on each get through CardsModule, with a new Apollo data source chain each time.
  // Every use case lambda that calls get gets a repository of its own.
  private Provider<app.cards.CardsRepository> cardsRepositoryProvider;

  private Provider<GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider;

  // Wrapped by InstanceFactory, so every get returns the same loader factory object.
  // ImageLoaderModule and the screen modules make the actual loaders from it.
  private Provider<ImageLoaderFactory> imageLoaderFactoryProvider;

  // Screens, receivers and services: each maps to its subcomponent builder

  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  // Private: Builder.build is the only caller, and it has already checked the application.
  private PelteriaAppComponent(PelteriaApplication application) {
    // All wiring happens here. Only the lazy holder classes and the screen subcomponents are made
    // later.
    initialize(application);
  }

  // The only way in: builder().application(app).build().
  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. A *Factory.create call keeps the provider object it is passed, so a field
  // must be assigned before any create that takes it, or the factory keeps null. Lambdas such as
  // the connectivity status one read fields only when called, so they may come before what they
  // read.
  private void initialize(PelteriaApplication application) {
    // Wraps the instance the builder has already null-checked; every get returns that same
    // application.
    this.applicationProvider = InstanceFactory.create(application);
    // Every later Android-service and storage provider is built from this context, so it comes
    // first.
    this.contextProvider = ApplicationContextFactory.create(appModule, applicationProvider);
    this.resourcesProvider = ProvideResourcesFactory.create(providerModule, contextProvider);
    this.connectivityManagerProvider =
        ProvideConnectivityManagerFactory.create(providerModule, contextProvider);
    this.telephonyManagerProvider = TelephonyManagerFactory.create(providerModule, contextProvider);
    // A lambda, so it builds a new status object on each get and reads both manager fields only at
    // that point.
    this.connectivityNetworkStatusProvider = () -> new ConnectivityNetworkStatus(
        connectivityManagerProvider.get(), resourcesProvider.get());
    this.networkStatusProvider =
        NetworkStatusFactory.create(appModule, connectivityNetworkStatusProvider);
    // Held, like every storage object below: the preferences, the Gson mappers, the preferences
    // manager and the database are each made once, on first get.
    this.sharedPreferencesProvider = DoubleCheck.provider(
        ProvideSharedPreferencesFactory.create(storeModule, contextProvider));
    // No module contributes a type adapter, so both converters get the empty set.
    this.typeAdaptersProvider = SetFactory.empty();
    // Both Gson mappers get the same empty adapter set and differ only in how storeModule
    // configures them.
    this.snakeCaseGsonProvider = DoubleCheck.provider(
        ProvideSnakeCaseMapperFactory.create(storeModule, typeAdaptersProvider));
    this.graphQlGsonProvider = DoubleCheck.provider(
        ProvideGraphQlMapperFactory.create(storeModule, typeAdaptersProvider));
    // Needs both the preferences and the snake-case Gson, so it follows them.
    this.sharedPreferencesManagerProvider = DoubleCheck.provider(SharedPreferencesManagerFactory
        .create(appModule, sharedPreferencesProvider, snakeCaseGsonProvider));
    // A lambda under DoubleCheck: it is constructed on the first get with the application context
    // and then kept.
    this.environmentOverridesProvider = DoubleCheck.provider(
        () -> new app.environment.EnvironmentOverrides(contextProvider.get()));
    this.databaseKeyProvider =
        DoubleCheck.provider(ProvideDatabaseKeyFactory.create(storeModule));
    // Opens with the held helper factory from databaseKeyProvider, so that provider must already
    // exist.
    this.databaseProvider = DoubleCheck.provider(
        ProvideDatabaseFactory.create(storeModule, contextProvider, databaseKeyProvider));
    // The DAO and store providers that follow all read from the held database, and none of them is
    // held itself.
    this.accountDaoProvider = ProvideAccountDaoFactory.create(storeModule, databaseProvider);
    this.couponDaoProvider = ProvideCouponDaoFactory.create(storeModule, databaseProvider);
    this.subsidyDaoProvider = ProvideSubsidyDaoFactory.create(storeModule, databaseProvider);
    this.flushableProvider = ProvideFlushableFactory.create(storeModule, databaseProvider);
    this.fluentLogDaoProvider = ProvideFluentLogDaoFactory.create(storeModule, databaseProvider);
    this.cartRepositoryProvider = ProvideCartRepositoryFactory.create(storeModule, databaseProvider);
    this.expirableItemStoreProvider =
        ProvideExpirableItemStoreFactory.create(storeModule, databaseProvider);
    // The cache factory needs no inputs, so a shared factory instance is used. DoubleCheck still
    // makes one cache per component.
    this.responseCacheProvider = DoubleCheck.provider(ResponseCacheFactory.getInstance());
    this.firebaseRemoteConfigProvider =
        DoubleCheck.provider(RemoteConfigFactory.create(remoteConfigModule));
    this.remoteConfigImplProvider =
        DoubleCheck.provider(RemoteConfigImplFactory.create(firebaseRemoteConfigProvider));
    // Built on each get through ExperimentModule over the held RemoteConfigImpl; the order
    // session, the logger tree and the mobile order classes take it.
    this.remoteConfigProvider = SettingsFactory.create(experimentModule, remoteConfigImplProvider);

    // The order session (app.order.session.SessionManager) is held. It comes after everything it
    // takes: the preferences manager, the cache, flushable, the subsidy and coupon DAOs, the
    // overrides, the account DAO and remote config.
    this.orderSessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(
        sharedPreferencesManagerProvider, responseCacheProvider, flushableProvider,
        subsidyDaoProvider, couponDaoProvider, environmentOverridesProvider, accountDaoProvider,
        remoteConfigProvider));
    // Device info is held and follows its five inputs. The logging, crash and network providers
    // below all take it.
    this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoProviderFactory.create(contextProvider,
        sharedPreferencesManagerProvider, telephonyManagerProvider, resourcesProvider,
        networkStatusProvider));
    // One lifecycle id for the whole process, so every log line and crash report shares it.
    this.sessionIdProvider = DoubleCheck.provider(SessionIdFactory.create(loggingModule));
    // Not held: each get gives a new payload builder, but over the held order session, device info
    // and session id.
    this.logPayloadBuilderProvider = LogPayloadBuilderFactory.create(loggingModule,
        orderSessionManagerProvider, deviceInfoProvider, connectivityNetworkStatusProvider,
        sessionIdProvider);
    // Held, and made before the request logger and response validator that take it.
    this.remoteLoggerProvider = DoubleCheck.provider(RemoteLoggerFactory.create(loggingModule,
        fluentLogDaoProvider, snakeCaseGsonProvider, logPayloadBuilderProvider));
    this.requestLoggerProvider =
        RequestLoggerFactory.create(remoteLoggerProvider, snakeCaseGsonProvider);
    // A validator over the remote logger, not held. The session manager, push manager, coupon
    // mapper and several screens take it.
    this.responseValidatorProvider = ResponseValidatorFactory.create(remoteLoggerProvider);
    this.crashlyticsProvider = CrashlyticsFactory.create(appModule);
    // Held. It takes the crash-reporting provider, device info, network status, the overrides and
    // the session id, so all of those come first.
    this.crashLoggerProvider = DoubleCheck.provider(CrashLoggerFactory.create(crashlyticsProvider,
        deviceInfoProvider, networkStatusProvider, environmentOverridesProvider,
        sessionIdProvider));
    // The tree is made through RemoteConfigModule from the held crash logger.
    this.logTreeProvider = LogTreeFactory.create(remoteConfigModule, crashLoggerProvider);
    // Room for one individual provider and no collection providers. Each get builds a new set by
    // asking the tree provider.
    this.logTreesProvider =
        SetFactory.<Timber.Tree>builder(1, 0).addProvider(logTreeProvider).build();

    // Network comes first because the managers take MainApi, the GraphQL services and the Apollo
    // client that it sets.
    initializeNetwork();
    // Next come the managers and presenters that the application and screens share.
    initializeManagers();
    // Screens come last. Only the splash builder provider is a field; the other builders are
    // created in the injector maps.
    initializeScreens();
  }

  // Sets up two separate stacks, REST over MainApi and GraphQL over AuthenticatedGraphQLService,
  // plus the Apollo client. It then builds the services and API clients that sit on top of them.
  private void initializeNetwork() {
    // Not held: each call adapter factory gets its executor when it is made.
    this.executorProvider = ProvideExecutorFactory.create(executorModule);
    // A constructor reference, so each call adapter gets its own ErrorParser.
    this.errorParserProvider = ErrorParser::new;
    // REST: the session and 401 handling first, then the client header and the request log.
    this.restUnauthorizedInterceptorProvider = InterceptorFactory.create(restApiModule,
        contextProvider, orderSessionManagerProvider, remoteLoggerProvider, snakeCaseGsonProvider);
    // Adds the client header, built from the overrides and device info.
    this.restClientHeaderInterceptorProvider = ProvideAuthInterceptorFactory.create(restApiModule,
        environmentOverridesProvider, deviceInfoProvider);
    this.restLoggingInterceptorProvider =
        LoggingInterceptorFactory.create(restApiModule, requestLoggerProvider);
    // A set of one for the session and 401 interceptor. OkHttpClientFactory receives it as a
    // separate argument.
    this.restAuthInterceptorsProvider = SetFactory.<Interceptor>builder(1, 0)
        .addProvider(restUnauthorizedInterceptorProvider).build();
    // Room for two individual providers. Each get builds a new set holding both interceptors.
    this.restInterceptorsProvider = SetFactory.<Interceptor>builder(2, 0)
        .addProvider(restClientHeaderInterceptorProvider)
        .addProvider(restLoggingInterceptorProvider).build();
    // Held, so MainApi and every UserApi share one REST client.
    this.restHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(restApiModule,
        restAuthInterceptorsProvider, restInterceptorsProvider));
    // REST bodies are converted with the snake-case Gson.
    this.restConverterFactoryProvider = ProvideRestConverterFactoryFactory.create(restApiModule, snakeCaseGsonProvider);
    // The REST call adapter factory, not held. It takes the executor, a new error parser, the
    // crash logger, the order session and the remote logger.
    this.restCallFactoryProvider = ProvideRestCallFactoryFactory.create(restApiModule, executorProvider,
        errorParserProvider, crashLoggerProvider, orderSessionManagerProvider,
        remoteLoggerProvider);
    // The held REST Retrofit, built with the overrides. MainApi here, and UserApi in the holder
    // classes, are created from it.
    this.restRetrofitProvider = DoubleCheck.provider(ApiServiceFactory.create(restApiModule,
        restHttpClientProvider, restConverterFactoryProvider, restCallFactoryProvider,
        environmentOverridesProvider));
    // MainApi is created once from the held REST Retrofit and kept.
    this.mainApiProvider = DoubleCheck.provider(
        ProvideRestGraphQLServiceFactory.create(restApiModule, restRetrofitProvider));

    // GraphQL through Retrofit: the client header on every call, the session on the
    // authenticated client.
    this.graphQlInterceptorProvider = ProvideGraphQLInterceptorFactory.create(networkModule,
        environmentOverridesProvider, deviceInfoProvider);
    // Built with the GraphQL Gson rather than the snake-case one, unlike the REST 401 interceptor.
    this.authenticatedInterceptorProvider = ProvideAuthenticatedInterceptorFactory.create(
        networkModule, contextProvider, orderSessionManagerProvider, remoteLoggerProvider,
        graphQlGsonProvider);
    // Each interceptor goes into a set of its own, so the client factory tells them apart by
    // argument.
    this.graphQlInterceptorsProvider = SetFactory.<Interceptor>builder(1, 0)
        .addProvider(graphQlInterceptorProvider).build();
    this.authenticatedInterceptorsProvider = SetFactory.<Interceptor>builder(1, 0)
        .addProvider(authenticatedInterceptorProvider).build();
    // The held authenticated GraphQL client, built from the session set and the header set.
    this.authenticatedHttpClientProvider = DoubleCheck.provider(
        ProvideAuthenticatedHttpClientFactory.create(networkModule,
            authenticatedInterceptorsProvider, graphQlInterceptorsProvider));
    // A converter over the GraphQL Gson. The sign-in GraphQL Retrofit also uses it.
    this.graphQlConverterFactoryProvider =
        ProvideGraphQLConverterFactoryFactory.create(networkModule, graphQlGsonProvider);
    // It takes the same inputs as the REST call adapter factory, and the sign-in GraphQL Retrofit
    // reuses it.
    this.graphQlCallFactoryProvider = ProvideGraphQLCallFactoryFactory.create(networkModule,
        executorProvider, errorParserProvider, crashLoggerProvider, orderSessionManagerProvider,
        remoteLoggerProvider);
    // The held Retrofit for the authenticated GraphQL client, built with the overrides.
    this.authenticatedRetrofitProvider = DoubleCheck.provider(
        ProvideAuthenticatedRetrofitFactory.create(networkModule, graphQlConverterFactoryProvider,
            authenticatedHttpClientProvider, graphQlCallFactoryProvider,
            environmentOverridesProvider));
    // The single authenticated GraphQL service that every *GraphQLService_Factory below is made
    // over.
    this.authenticatedGraphQLServiceProvider = DoubleCheck.provider(
        ProvideAuthenticatedGraphQLServiceFactory.create(networkModule,
            authenticatedRetrofitProvider));
    // The held Apollo client. It takes restApiModule, the overrides, the order session and device
    // info, and no part of either Retrofit stack.
    this.apolloClientProvider = DoubleCheck.provider(ProvideApolloClientFactory.create(
        restApiModule, environmentOverridesProvider, orderSessionManagerProvider,
        deviceInfoProvider));

    // Made anew on each get over the held service and the request logger. The start-session helper
    // and the session manager both take it.
    this.startSessionGraphQLServiceProvider = StartSessionGraphQLService_Factory.create(
        authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.mobileOrderRequestGraphQLServiceProvider = MobileOrderRequestGraphQLService_Factory
        .create(authenticatedGraphQLServiceProvider, requestLoggerProvider);
    // An interface binding from app.di's AppModule. The mobile order manager and repository take
    // this rather than the concrete service.
    this.mobileOrderRequestServiceProvider =
        MobileOrderRequestServiceFactory.create(appModule, mobileOrderRequestGraphQLServiceProvider);
    this.mobileOrderDetailsGraphQLServiceProvider = MobileOrderDetailsGraphQLService_Factory
        .create(authenticatedGraphQLServiceProvider, requestLoggerProvider);
    // The details interface binding. The mobile order repository and the order details screen take
    // it.
    this.mobileOrderDetailsServiceProvider = ProvideMobileOrderDetailsServiceFactory.create(
        appModule, mobileOrderDetailsGraphQLServiceProvider);
    this.createConsumerDataGraphQLServiceProvider = CreateConsumerDataGraphQLService_Factory
        .create(authenticatedGraphQLServiceProvider, requestLoggerProvider);
    // The consumer-data interface binding, taken by the user repository.
    this.createConsumerDataServiceProvider = app.di.CreateConsumerDataServiceFactory.create(
        appModule, createConsumerDataGraphQLServiceProvider);
    // The get, create and update user services go to the user repository. The Orders tab also
    // takes the get service.
    this.getUserGraphQLServiceProvider = GetUserGraphQLService_Factory.create(
        authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.createUserGraphQLServiceProvider = CreateUserGraphQLService_Factory.create(
        authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.updateUserGraphQLServiceProvider = UpdateUserGraphQLService_Factory.create(
        authenticatedGraphQLServiceProvider, requestLoggerProvider);

    // The start-session helper, built over REST, device info and the GraphQL start-session
    // service.
    this.startSessionHelperProvider = StartSessionProviderFactory.create(mainApiProvider,
        deviceInfoProvider, startSessionGraphQLServiceProvider);
    // The subsidy, coupon and enrolment clients are made by factories over MainApi and are not
    // held.
    this.subsidyApiClientProvider = SubsidyApiClientFactory.create(mainApiProvider);
    this.couponApiClientProvider = CouponApiClientFactory.create(mainApiProvider);
    this.enrollmentApiClientProvider = EnrollmentApiClientFactory.create(mainApiProvider);
    // These three are plain lambdas: each get makes a new client over the one held MainApi.
    this.rewardsApiClientProvider = () -> new RewardsApiClient(mainApiProvider.get());
    this.apiClientProvider = () -> new app.api.service.ApiClient(mainApiProvider.get());
    this.cardApiServiceProvider = () -> new app.api.service.CardApiService(mainApiProvider.get());
  }

  // Builds the long-lived managers in an order where each one comes after every provider it is
  // handed. For example, the push manager needs the enrolment manager and the rewards presenter,
  // and the coupon manager needs the push manager.
  private void initializeManagers() {
    // The session manager in package session, not the order session above. It is held and built
    // over the start-session helper, the order session, the validator, the preferences manager,
    // the start-session service and device info.
    this.sessionManagerProvider = DoubleCheck.provider(session.SessionManagerFactory.create(
        startSessionHelperProvider, orderSessionManagerProvider, responseValidatorProvider,
        sharedPreferencesManagerProvider, startSessionGraphQLServiceProvider, deviceInfoProvider));
    // The held analytics client. The listener and the second tracker both take this one.
    this.analyticsClientProvider =
        DoubleCheck.provider(AnalyticsClientFactory.create(appModule, contextProvider));
    this.analyticsListenerProvider = AnalyticsListenerFactory.create(appModule,
        analyticsClientProvider, snakeCaseGsonProvider);
    // One listener in the set. Each get builds a new set by asking the listener provider.
    this.analyticsListenersProvider = SetFactory.<AnalyticsListener>builder(1, 0)
        .addProvider(analyticsListenerProvider).build();
    // The held tracker that almost every presenter below takes.
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModule,
        analyticsListenersProvider, remoteLoggerProvider, deviceInfoProvider,
        orderSessionManagerProvider));
    // Held: a second tracker type built over the snake-case Gson and the same analytics client.
    this.trackerEventListenerProvider = DoubleCheck.provider(
        analytics.AnalyticsTrackerFactory.create(snakeCaseGsonProvider, analyticsClientProvider));
    // A shared factory instance, since the formatter needs no inputs.
    this.currencyFormatterProvider = CurrencyFormatterFactory.getInstance();
    this.dateFormatterProvider = DateFormatterFactory.create(resourcesProvider);
    this.dateTimeParserProvider = DateTimeParserFactory.create();
    // The held e-commerce analytics, made through WalkProviderFactory from the currency formatter
    // and the preferences manager.
    this.ecommerceAnalyticsProvider = DoubleCheck.provider(
        WalkProviderFactory.create(currencyFormatterProvider, sharedPreferencesManagerProvider));
    this.subsidyMapperProvider =
        SubsidyMapperFactory.create(resourcesProvider, snakeCaseGsonProvider);
    // The held subsidy presenter. It needs the session manager, so it follows it.
    this.subsidyPresenterImplProvider = DoubleCheck.provider(
        app.subsidy.SubsidyPresenterFactory.create(subsidyApiClientProvider,
            subsidyMapperProvider, subsidyDaoProvider, sessionManagerProvider));
    // The SubsidyPresenter interface, from app.di's AppModule over the held implementation.
    this.subsidyPresenterProvider =
        SubsidyPresenterFactory.create(appModule, subsidyPresenterImplProvider);
    // The held phone verifier implementation, built over the API client and the analytics tracker.
    this.phoneVerifierImplProvider = DoubleCheck.provider(
        PhoneVerifierImplFactory.create(apiClientProvider, analyticsTrackerProvider));
    this.phoneVerifierProvider =
        ProvidePhoneVerifierFactory.create(appModule, phoneVerifierImplProvider);
    // A shortcut helper per get over the application context; the wrapper is made from it.
    this.shortcutHelperProvider = ShortcutHelperFactory.create(contextProvider);
    this.shortcutManagerWrapperProvider =
        ShortcutManagerWrapperFactory.create(appModule, shortcutHelperProvider);
    // The held home shortcuts presenter. It takes the implementation phone verifier, not the
    // interface binding.
    this.homeShortcutsPresenterProvider = DoubleCheck.provider(HomeShortcutsPresenterFactory
        .create(contextProvider, resourcesProvider, subsidyPresenterProvider,
            sharedPreferencesManagerProvider, orderSessionManagerProvider,
            sessionManagerProvider, shortcutManagerWrapperProvider,
            phoneVerifierImplProvider));
    // ShortcutActions over the held home shortcuts presenter. The application, the app upgrader
    // and the subsidy and rewards pages take it.
    this.shortcutActionsProvider =
        ShortcutActionsFactory.create(appModule, homeShortcutsPresenterProvider);
    // The held review reminder, built from the preferences manager and the date-time parser.
    this.reviewReminderProvider = DoubleCheck.provider(
        ReviewReminderFactory.create(sharedPreferencesManagerProvider, dateTimeParserProvider));
    // Not held: inject asks for one. It needs the shortcut actions, so it comes after them.
    this.appUpgraderProvider = AppUpgraderFactory.create(contextProvider, orderSessionManagerProvider,
        sharedPreferencesManagerProvider, shortcutActionsProvider, accountDaoProvider,
        remoteLoggerProvider, analyticsTrackerProvider);

    // The held enrolment manager, built over the enrolment client, the session manager, the cart
    // repository and the order session.
    this.enrollmentManagerProvider = DoubleCheck.provider(EnrollmentManagerFactory.create(
        enrollmentApiClientProvider, sessionManagerProvider, cartRepositoryProvider,
        orderSessionManagerProvider));
    this.redemptionPollerProvider = NotificationSchedulerFactory.create(appModule,
        rewardsApiClientProvider, responseValidatorProvider, remoteLoggerProvider);
    // The held rewards presenter. The push manager, the rewards page, its cards and the join
    // dialog share it.
    this.rewardsPresenterProvider = DoubleCheck.provider(RewardsPresenterFactory.create(
        rewardsApiClientProvider, redemptionPollerProvider, responseCacheProvider,
        remoteLoggerProvider, ecommerceAnalyticsProvider));
    // The held push manager. It needs the enrolment manager and the rewards presenter made just
    // above.
    this.pushNotificationManagerProvider = DoubleCheck.provider(PushNotificationManagerFactory
        .create(appModule, contextProvider, responseValidatorProvider, resourcesProvider,
            orderSessionManagerProvider, enrollmentManagerProvider, analyticsTrackerProvider,
            deviceInfoProvider, rewardsPresenterProvider));
    // A coupon mapper per get, built from date and currency formatting, the validator and
    // resources.
    this.couponMapperProvider = CouponMapperFactory.create(dateFormatterProvider,
        currencyFormatterProvider, responseValidatorProvider, resourcesProvider);
    // The held coupon manager, built through OrderProcessorFactory. The push manager is one of its
    // inputs.
    this.couponManagerProvider = DoubleCheck.provider(OrderProcessorFactory.create(appModule,
        couponApiClientProvider, pushNotificationManagerProvider, couponMapperProvider,
        responseCacheProvider, couponDaoProvider, sharedPreferencesManagerProvider,
        analyticsTrackerProvider, deviceInfoProvider));
    // The repository implementation, made per get over the request and details services and remote
    // config. mobileOrderRepositoryProvider is its interface binding.
    this.mobileOrderRepositoryImplProvider = MobileOrderRepositoryImplFactory.create(
        mobileOrderRequestServiceProvider, mobileOrderDetailsServiceProvider,
        remoteConfigProvider);
    this.mobileOrderRepositoryProvider =
        MobileOrderRepositoryFactory.create(appModule, mobileOrderRepositoryImplProvider);
    // The held mobile order manager, built over the request service, the expirable item store, the
    // repository, remote config and the order session.
    this.mobileOrderManagerProvider = DoubleCheck.provider(MobileOrderManagerFactory.create(
        mobileOrderRequestServiceProvider, expirableItemStoreProvider,
        mobileOrderRepositoryProvider, remoteConfigProvider, orderSessionManagerProvider));
    // The MobileOrderDataSource binding over the held manager. A lifecycle observer is also made
    // from it.
    this.mobileOrderDataSourceProvider =
        ProvideMobileOrderRequestHandlerFactory.create(appModule, mobileOrderManagerProvider);
    // The held user repository. Its inputs include all three user GraphQL services and the
    // consumer-data service, so it must follow initializeNetwork.
    this.userRepositoryImplProvider = DoubleCheck.provider(UserRepositoryFactory.create(
        orderSessionManagerProvider, apiClientProvider, phoneVerifierProvider,
        analyticsTrackerProvider, trackerEventListenerProvider,
        createConsumerDataServiceProvider, getUserGraphQLServiceProvider,
        createUserGraphQLServiceProvider, updateUserGraphQLServiceProvider,
        sessionManagerProvider));
    // The held deep link client, built from app.di's AppModule and the application context.
    this.branchProvider = DoubleCheck.provider(ProvideBranchFactory.create(appModule,
        contextProvider));
    // The held deep link manager. The user repository provider is passed raw to fit the parameter
    // type the factory declares.
    this.deeplinkManagerProvider = DoubleCheck.provider(DeeplinkManagerFactory.create(
        contextProvider, branchProvider, orderSessionManagerProvider, phoneVerifierProvider,
        (Provider) userRepositoryImplProvider, remoteLoggerProvider));
    // AppLifecycleObserver2, from app.di's AppModule over the held deep link manager; it is not
    // held itself.
    this.appLifecycleObserver2Provider =
        DeeplinkProviderFactory.create(appModule, deeplinkManagerProvider);
    // The held card manager from app.payment2's factory. app.di's CreditCardManagerFactory below
    // turns it into the CreditCardsViewModel.
    this.creditCardManagerProvider = DoubleCheck.provider(
        app.payment2.CreditCardManagerFactory.create(cardApiServiceProvider,
            orderSessionManagerProvider));
    // Not held itself; each get goes back to the held card manager.
    this.creditCardsViewModelProvider =
        CreditCardManagerFactory.create(appModule, creditCardManagerProvider);
    // The held app lifecycle observer. It needs the coupon manager, the user repository, both
    // trackers and the session manager, all of which are set above.
    this.appLifecycleObserverProvider = DoubleCheck.provider(
        ProvideAppLifecycleObserverFactory.create(appModule, contextProvider,
            orderSessionManagerProvider, subsidyPresenterProvider, couponManagerProvider,
            trackerEventListenerProvider, userRepositoryImplProvider, sessionManagerProvider,
            sharedPreferencesManagerProvider, remoteLoggerProvider));
    // The six process observers LifecycleObserverModule lists, in its order.
    this.lifecycleObserversProvider = SetFactory.<LifecycleObserver>builder(6, 0)
        .addProvider(() -> lifecycleObserverModule
            .provideAppLifecycleObserver(appLifecycleObserverProvider.get()))
        .addProvider(() -> lifecycleObserverModule
            .provideCreditCardLifecycleObserver(creditCardsViewModelProvider.get()))
        .addProvider(() -> lifecycleObserverModule
            .provideDeeplinkLifecycleObserver(appLifecycleObserver2Provider.get()))
        .addProvider(() -> lifecycleObserverModule
            .provideEnrollmentLifecycleObserver(enrollmentManagerProvider.get()))
        .addProvider(LifecycleObserverFactory.create(lifecycleObserverModule,
            mobileOrderDataSourceProvider))
        .addProvider(PushLifecycleObserverFactory.create(lifecycleObserverModule,
            pushNotificationManagerProvider))
        .build();

    // Error messages per get, built from network status and resources.
    this.errorMessageResolverProvider =
        ErrorMessageResolverFactory.create(networkStatusProvider, resourcesProvider);
    // A session data source over the held Apollo client and device info. The repository and the
    // create-session use case are made from it, and none of them is held.
    this.sessionDataSourceProvider =
        DataRepositoryFactory.create(sessionModule, apolloClientProvider, deviceInfoProvider);
    this.sessionRepositoryProvider = SessionRepositoryFactory.create(sessionModule, sessionDataSourceProvider);
    // The create-session use case, made through RepositoryFactory on each get.
    this.createSessionUseCaseProvider = RepositoryFactory.create(sessionRepositoryProvider);
    // GetFeatureFlagUseCase has no factory: it takes the cards repository CardsModule builds.
    this.cardsRepositoryProvider = () -> cardsModule.provideCardsRepository(
        cardsModule.provideCardsDataSource(
            cardsModule.provideApolloDataSource(apolloClientProvider.get())),
        sharedPreferencesManagerProvider.get());
    // Each get makes a new use case, and through it a new cards repository.
    this.getFeatureFlagUseCaseProvider =
        () -> new GetFeatureFlagUseCase(cardsRepositoryProvider.get());
    // The constructor reference is the ImageLoaderFactory, and InstanceFactory returns that one
    // object every time.
    this.imageLoaderFactoryProvider = InstanceFactory.create(GlideImageLoader::new);
  }

  // Sets the one screen builder provider that is kept as a field.
  private void initializeScreens() {
    // A new splash builder per lookup, so each splash activity gets a subcomponent of its own.
    this.splashActivitySubcomponentBuilderProvider = SplashActivitySubcomponentBuilder::new;
  }

  /** Each activity the manifest names, mapped to its subcomponent's builder; by area. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
    // Called once per activityInjector call. Each value is a constructor reference, first typed as
    // a provider of that screen's builder and then cast raw to fit the map's value type. Each
    // lookup therefore makes a new builder, and each activity a new subcomponent. 32 is only the
    // map's starting size; 28 entries are put.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        // sign-in and onboarding
        .put(com.qualafen.pelteria.ui.login.LoginActivity.class, (Provider) (Provider<LoginActivitySubcomponent.Builder>) LoginActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.settings.web_view.WebViewActivity.class, (Provider) (Provider<WebViewActivitySubcomponent.Builder>) WebViewActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.signup.SignupActivity.class, (Provider) (Provider<SignupInjector.Factory>) SignupActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.search.SearchActivity.class, (Provider) (Provider<SearchInjector.Factory>) SearchActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity.class, (Provider) (Provider<WelteVexInjector.Factory>) WelteVexActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity.class, (Provider) (Provider<SecretSettingsInjector.Factory>) SecretSettingsActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity.class, (Provider) (Provider<ForcedExperimentsActivitySubcomponent.Builder>) ForcedExperimentsActivitySubcomponentBuilder::new)

        // home and the menus tab
        .put(com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity.class, (Provider) (Provider<HomeNavigationActivitySubcomponent.Builder>) HomeNavigationActivitySubcomponentBuilder::new)
        // pop-up vendor menu and item
        // pop-up cart and checkout

        // delivery ordering
        .put(com.qualafen.pelteria.ui.menu.MenuActivity.class, (Provider)
            (Provider<MenuActivitySubcomponent.Builder>) MenuActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity.class, (Provider)
            (Provider<DeliveryMenuItemActivitySubcomponent.Builder>)
                DeliveryMenuItemActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.cart.CartActivity.class, (Provider)
            (Provider<CartActivitySubcomponent.Builder>) CartActivitySubcomponentBuilder::new)

        // scan to pay
        .put(com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity.class, (Provider) (Provider<JalriLorActivitySubcomponent.Builder>) JalriLorActivitySubcomponentBuilder::new)

        // orders and feedback
        .put(com.qualafen.pelteria.ui.order_details.OrderDetailsActivity.class, (Provider) (Provider<OrderDetailsActivitySubcomponent.Builder>) OrderDetailsActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity.class, (Provider) (Provider<MiriVanActivitySubcomponent.Builder>) MiriVanActivitySubcomponentBuilder::new)

        // discounts
        .put(com.qualafen.pelteria.ui.coupon.PopupCouponActivity.class, (Provider) (Provider<PopupCouponActivitySubcomponent.Builder>) PopupCouponActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity.class, (Provider) (Provider<QRPopupCouponActivitySubcomponent.Builder>) QRPopupCouponActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity.class, (Provider) (Provider<PopupRewardsInfoActivitySubcomponent.Builder>) PopupRewardsInfoActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity.class, (Provider) (Provider<SubsidyIntroActivitySubcomponent.Builder>) SubsidyIntroActivitySubcomponentBuilder::new)

        // account and settings
        .put(com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity.class, (Provider) (Provider<SettingsPaymentActivitySubcomponent.Builder>) SettingsPaymentActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity.class, (Provider) (Provider<CardPointeAddCardActivitySubcomponent.Builder>) CardPointeAddCardActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity.class, (Provider) (Provider<com.qualafen.pelteria.SettingsLocationInjector.Factory>) SettingsLocationActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity.class, (Provider) (Provider<SettingsAccountInjector.Factory>) SettingsAccountActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.edit_email.EditEmailActivity.class, (Provider) (Provider<EditEmailActivitySubcomponent.Builder>) EditEmailActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity.class, (Provider) (Provider<EditPhoneNumberActivitySubcomponent.Builder>) EditPhoneNumberActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity.class, (Provider) (Provider<SettingsNotificationsInjector.Factory>) SettingsNotificationsActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity.class, (Provider) (Provider<SettingsReferralsInjector.Factory>) SettingsReferralsActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.settings.third_party_license.ThirdPartyLicenseActivity.class, (Provider) (Provider<ThirdPartyLicenseActivitySubcomponent.Builder>) ThirdPartyLicenseActivitySubcomponentBuilder::new)

        .build();
  }

  /**
   * The fragments of Home's tabs and of the screens that host fragments, mapped to their
   * subcomponents' builders; Home and the other hosts hand this map to their fragment injectors.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
    // Ten fragment classes, each with a fresh builder per lookup. Injecting a fragment class that
    // is missing here through an injector over this map throws. Home and the payment settings
    // screen each get a new injector over this map.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
        // sign-in and onboarding

        // home and the menus tab
        .put(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment.class, (Provider) (Provider<app.di.menus.DailyEventsFragmentSubcomponent.Builder>) DailyEventsFragmentSubcomponentBuilder::new)
        // pop-up vendor menu and item
        .put(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2Fragment.class, (Provider) (Provider<app.di.menus.PopupMenuV2FragmentSubcomponent.Builder>) PopupMenuV2FragmentSubcomponentBuilder::new)
        .put(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragment.class, (Provider) (Provider<app.di.menus.PopupMenuItemFragmentSubcomponent.Builder>) PopupMenuItemFragmentSubcomponentBuilder::new)
        .put(com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.CytaLixFragment.class, (Provider) (Provider<app.di.menus.CytaLixFragmentSubcomponent.Builder>) CytaLixFragmentSubcomponentBuilder::new)
        // pop-up cart and checkout
        .put(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment.class, (Provider) (Provider<app.di.menus.TortaTecFragmentSubcomponent.Builder>) TortaTecFragmentSubcomponentBuilder::new)
        .put(com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment.class, (Provider) (Provider<app.di.menus.PaymentSelectionFragmentSubcomponent.Builder>) PaymentSelectionFragmentSubcomponentBuilder::new)

        // delivery ordering

        // scan to pay

        // orders and feedback
        .put(com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment.class, (Provider) (Provider<app.orderhistory.OrderHistoryInjector.Builder>) OrderHistoryFragmentSubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragment.class, (Provider) (Provider<CompletionFeedbackDialogFragmentInjectorFactory>) CompletionFeedbackDialogFragmentInjectorFactory::new)

        // discounts
        .put(com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragment.class, (Provider) (Provider<app.di.discounts2.DiscountsPagerFragmentSubcomponent.Builder>) DiscountsPagerFragmentSubcomponentBuilder::new)

        // account and settings
        .put(com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.UserAccountOptionsFragment.class, (Provider) (Provider<app.di.account.UserAccountOptionsFragmentSubcomponent.Builder>) UserAccountOptionsFragmentSubcomponentBuilder::new)

        .build();
  }

  // A new dispatching injector around a fresh map on every call. The empty second map is the
  // string-keyed map, which nothing here fills.
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(),
        Collections.emptyMap());
  }

  // Not used by inject; Home and the payment settings screen each take one.
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(),
        Collections.emptyMap());
  }

  // One receiver is mapped: the share-code receiver.
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
            // account and settings
            .put(com.qualafen.pelteria.receivers.ShareCodeBroadcastReceiver.class, (Provider) (Provider<ShareCodeReceiverInjector.Factory>) ShareCodeReceiverSubcomponentBuilder::new)

            .build(),
        Collections.emptyMap());
  }

  // No services are mapped, so injecting any Service through this injector throws.
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(),
        Collections.emptyMap());
  }

  // Sets the application's fields; call it once after build. The application gets providers for
  // the session manager, crash logger, shortcut actions and lifecycle observers, so those objects
  // are made only when it asks. The review reminder, remote config, app upgrader, preferences
  // manager and log trees are made right here.
  @Override
  public void inject(PelteriaApplication pelteriaApp) {
    // Built now from a fresh map. The application keeps this injector for every later activity.
    PelteriaApplicationMembersInjector.injectActivityInjector(pelteriaApp, activityInjector());
    PelteriaApplicationMembersInjector.injectBroadcastReceiverInjector(pelteriaApp,
        broadcastReceiverInjector());
    PelteriaApplicationMembersInjector.injectSessionManagerProvider(pelteriaApp, sessionManagerProvider);
    PelteriaApplicationMembersInjector.injectCrashLoggerProvider(pelteriaApp,
        crashLoggerProvider);
    PelteriaApplicationMembersInjector.injectShortcutActionsProvider(pelteriaApp,
        shortcutActionsProvider);
    PelteriaApplicationMembersInjector.injectLifecycleObserversProvider(pelteriaApp,
        lifecycleObserversProvider);
    // The first get here builds the preferences chain and the date-time parser.
    PelteriaApplicationMembersInjector.injectReviewReminder(pelteriaApp,
        reviewReminderProvider.get());
    PelteriaApplicationMembersInjector.injectRemoteConfig(pelteriaApp,
        remoteConfigProvider.get());
    PelteriaApplicationMembersInjector.injectServiceInjector(pelteriaApp, serviceInjector());
    // Not held, so this is the upgrader the application keeps.
    PelteriaApplicationMembersInjector.injectAppUpgrader(pelteriaApp, appUpgraderProvider.get());
    PelteriaApplicationMembersInjector.injectPreferencesStore(pelteriaApp,
        sharedPreferencesManagerProvider.get());
    // The set is built once here; its one tree wraps the held crash logger.
    PelteriaApplicationMembersInjector.injectLogTrees(pelteriaApp, logTreesProvider.get());
  }

  /**
   * Takes the application instance that build() turns into the component.
   */
  public static final class Builder implements ApplicationSubcomponent.Builder {
    /**
     * Stays null until application(...) is called; build checks it.
     */
    private PelteriaApplication application;

    private Builder() {
    }

    /**
     * Throws NullPointerException at once for null. Calling it again replaces the instance.
     */
    @Override
    public Builder application(PelteriaApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException if application(...) was never called. Each call makes a new
     * component with its own held objects.
     */
    @Override
    public PelteriaAppComponent build() {
      Preconditions.checkBuilderRequirement(application, PelteriaApplication.class);
      return new PelteriaAppComponent(application);
    }
  }

  // Made per lookup in the activity map. dagger.android seeds it with the activity and then
  // builds.
  private final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public void seedInstance(SplashActivity arg0) {
      // Keeps the activity the subcomponent is made for; a null activity throws here.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SplashActivitySubcomponent build() {
      // Throws if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The splash's objects: its presenter (OnboardingPresenter through onboarding/OrderModule, with
   * the screen itself as the view) and the image loader of its pager pages.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    /**
     * A new OrderModule per splash subcomponent, shared by the two module factories below.
     */
    private final OrderModule orderModule = new OrderModule();

    private final Provider<OrderDetailView> viewProvider;

    private final Provider<OnboardingPresenter> onboardingPresenterProvider;

    private final Provider<OrderSummaryView> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private SplashActivitySubcomponentImpl(SplashActivity seedInstance) {
      // The activity itself is the view; the raw cast lets its InstanceFactory stand as a
      // Provider<OrderDetailView>.
      this.viewProvider = (Provider) InstanceFactory.create(seedInstance);
      // OnboardingPresenter per get, not held. Its inputs include the deep link observer, the
      // feature-flag and create-session use cases, the coupon manager and the phone verifier.
      this.onboardingPresenterProvider = OrderDetailPresenterFactory.create(viewProvider,
          orderSessionManagerProvider, appLifecycleObserver2Provider, analyticsTrackerProvider,
          resourcesProvider, getFeatureFlagUseCaseProvider, createSessionUseCaseProvider,
          sharedPreferencesManagerProvider, ecommerceAnalyticsProvider, sessionManagerProvider,
          couponManagerProvider, remoteLoggerProvider, phoneVerifierProvider,
          errorMessageResolverProvider);
      // The module turns the onboarding presenter into the OrderSummaryView type that the splash's
      // field has.
      this.presenterProvider =
          OrderModule_ProvidePresenterFactory.create(orderModule, onboardingPresenterProvider);
      // An image loader from the application context and the held loader factory, made per get.
      this.imageLoaderProvider = OrderModule_ProvideDataSourceFactory.create(orderModule,
          contextProvider, imageLoaderFactoryProvider);
    }

    @Override
    public void inject(SplashActivity arg0) {
      // The presenter is set before the image loader. Each get builds a new presenter, so this one
      // is the splash's only presenter.
      SplashActivityInjector.setPresenter(arg0, presenterProvider.get());
      SplashActivityInjector.setImageLoader(arg0, imageLoaderProvider.get());
    }
  }

  // ---- sign-in and onboarding screens ----

  /**
   * What the sign-in screens share and the component's fields lack: the REST user API (password
   * reset, onboarding, referrals, account search), the unauthenticated GraphQL client that sends
   * createSession, and the location mapper. Made once per component, on the first sign-in screen.
   */
  private final class SignInObjects {
    /**
     * Held per holder, so the sign-in screens share one UserApi made from the held REST Retrofit.
     * AccountSettingsProviders keeps a separate one.
     */
    private final Provider<api.UserApi> userApiProvider = DoubleCheck.provider(
        app.network.ProvideRestApiServiceFactory.create(restApiModule, restRetrofitProvider));

    /**
     * An auth client over both REST interfaces; the login presenter takes it.
     */
    private final Provider<app.api.service.AuthApiClient> authApiClientProvider =
        app.api.service.AuthApiClientFactory.create(userApiProvider, mainApiProvider);

    /**
     * An onboarding client over UserApi, made per get; signup takes it.
     */
    private final Provider<app.api.service.OnboardingApiClient> onboardingApiClientProvider =
        app.api.service.OnboardingApiClientFactory.create(userApiProvider);

    /**
     * A referral service per get over the held UserApi; the referral landing screen takes it.
     */
    private final Provider<app.api.service.ReferralService> referralServiceProvider =
        () -> new app.api.service.ReferralService(userApiProvider.get());

    /**
     * The account search client over UserApi, made per get; the search screen takes it.
     */
    private final Provider<app.api.service.TortaTecFragmentBinding> searchApiProvider =
        () -> new app.api.service.TortaTecFragmentBinding(userApiProvider.get());

    /**
     * A held GraphQL client built from the header set alone, without the session interceptor that
     * the authenticated client has.
     */
    private final Provider<OkHttpClient> graphQlHttpClientProvider = DoubleCheck.provider(
        app.network.ProvideGraphQLHttpClientFactory.create(networkModule, graphQlInterceptorsProvider));

    /**
     * Its Retrofit reuses the component's GraphQL converter, call adapter and overrides.
     */
    private final Provider<Retrofit> graphQlRetrofitProvider = DoubleCheck.provider(
        app.network.ProvideGraphQLRetrofitFactory.create(networkModule, graphQlConverterFactoryProvider,
            graphQlHttpClientProvider, graphQlCallFactoryProvider, environmentOverridesProvider));

    /**
     * The unauthenticated GraphQL service. Only createSession is made over it.
     */
    private final Provider<com.qualafen.pelteria.data.api.graph_ql.service.GraphQLService> graphQLServiceProvider =
        DoubleCheck.provider(app.network.ProvideGraphQLServiceFactory.create(networkModule, graphQlRetrofitProvider));

    /**
     * createSession over the unauthenticated service with the request logger, made per get; the
     * login presenter takes it.
     */
    private final Provider<com.qualafen.pelteria.data.api.graph_ql.service.create_session.CreateSessionGraphQLService>
        createSessionGraphQLServiceProvider = com.qualafen.pelteria.data.api.graph_ql.service.create_session
            .CreateSessionGraphQLService_Factory.create(graphQLServiceProvider, requestLoggerProvider);

    /**
     * A location mapper per get over resources. Signup, search and the referral landing screen
     * take it.
     */
    private final Provider<app.mapping.locations.LocationMapper> locationMapperProvider =
        app.mapping.locations.LocationMapperFactory.create(resourcesProvider);
  }

  private SignInObjects signInObjects;

  // Returns the same holder on every call after the first. Screens call it from their
  // constructors, after initialize has set the fields the holder's initializers read.
  private SignInObjects signIn() {
    if (signInObjects == null) {
      signInObjects = new SignInObjects();
    }
    return signInObjects;
  }

  private final class LoginActivitySubcomponentBuilder extends LoginActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.login.LoginActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.login.LoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.login.LoginActivity.class);
      return new LoginActivitySubcomponentImpl(seedInstance);
    }
  }

  /** Log in with e-mail and password: LoginPresenter (app/login/LoginModule) with the screen as its navigator. */
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final Provider<app.login.LoginView> presenterProvider;

    private LoginActivitySubcomponentImpl(com.qualafen.pelteria.ui.login.LoginActivity seedInstance) {
      // Makes the sign-in holder if this is the first sign-in screen.
      SignInObjects objects = signIn();
      // The activity acts as the presenter's navigator.
      Provider<app.login.LoginNavigator> viewProvider = (Provider) InstanceFactory.create(seedInstance);
      // Not held. LoginModule wraps the presenter factory's result into the LoginView type the
      // screen holds; the presenter uses the holder's auth client and createSession service.
      this.presenterProvider = app.login.LoginModuleProvidesFactory.create(new app.login.LoginModule(),
          app.login.LoginPresenterFactory.create(viewProvider, objects.authApiClientProvider,
              objects.createSessionGraphQLServiceProvider, analyticsTrackerProvider,
              errorMessageResolverProvider, couponManagerProvider, orderSessionManagerProvider,
              remoteLoggerProvider, phoneVerifierProvider, resourcesProvider, sessionManagerProvider,
              sharedPreferencesManagerProvider, deviceInfoProvider, ecommerceAnalyticsProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.login.LoginActivity arg0) {
      // Only the presenter is injected, and inject's single get is the screen's one presenter.
      com.qualafen.pelteria.ui.login.LoginActivityInjector.setPresenter(arg0, presenterProvider.get());
    }
  }

  private final class WebViewActivitySubcomponentBuilder extends WebViewActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.settings.web_view.WebViewActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.settings.web_view.WebViewActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public WebViewActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.settings.web_view.WebViewActivity.class);
      return new WebViewActivitySubcomponentImpl(seedInstance);
    }
  }

  /** Web pages and web login / signup / re-login: WebViewPresenterImpl (WebViewModule) on the screen. */
  private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    private final Provider<app.settings.webview.WebViewPresenter> presenterProvider;

    private WebViewActivitySubcomponentImpl(com.qualafen.pelteria.ui.settings.web_view.WebViewActivity seedInstance) {
      Provider<app.settings.webview.WebViewView> viewProvider = (Provider) InstanceFactory.create(seedInstance);
      // The presenter's only input is the activity as its view.
      this.presenterProvider = app.settings.webview.WebViewModule_ProvidePresenterFactory.create(
          new app.settings.webview.WebViewModule(),
          app.settings.webview.WebViewPresenterImpl_Factory.create(viewProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.settings.web_view.WebViewActivity arg0) {
      // Set through app.settings.webview's WebViewActivityMembersInjector.
      app.settings.webview.WebViewActivityMembersInjector.injectPresenter(arg0, presenterProvider.get());
    }
  }

  // Extends SignupInjector.Factory, but has the same seed-then-build shape as the other builders.
  private final class SignupActivitySubcomponentBuilder extends SignupInjector.Factory {
    private com.qualafen.pelteria.ui.signup.SignupActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.signup.SignupActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SignupInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.signup.SignupActivity.class);
      return new SignupActivitySubcomponentImpl(seedInstance);
    }
  }

  /** Sign up: SignupPresenterImpl (app/signup/SignupModule) with the screen as its view. */
  private final class SignupActivitySubcomponentImpl implements SignupInjector {
    private final Provider<app.signup.SignupPresenter> presenterProvider;

    private SignupActivitySubcomponentImpl(com.qualafen.pelteria.ui.signup.SignupActivity seedInstance) {
      // Signup uses the sign-in holder's onboarding client and location mapper.
      SignInObjects objects = signIn();
      Provider<app.signup.SignupView> viewProvider = (Provider) InstanceFactory.create(seedInstance);
      // A presenter per get through SignupModule. Its inputs include the held user repository,
      // enrolment manager and coupon manager.
      this.presenterProvider = app.signup.SignupPresenterProvider.create(new app.signup.SignupModule(),
          app.signup.SignupPresenterImpl_Factory.create(viewProvider, enrollmentManagerProvider,
              orderSessionManagerProvider, objects.onboardingApiClientProvider, analyticsTrackerProvider,
              deviceInfoProvider, errorMessageResolverProvider, phoneVerifierProvider,
              couponManagerProvider, resourcesProvider, objects.locationMapperProvider,
              sharedPreferencesManagerProvider, userRepositoryImplProvider, ecommerceAnalyticsProvider,
              sessionManagerProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.signup.SignupActivity arg0) {
      com.qualafen.pelteria.ui.signup.SignupInjector.injectPresenter(arg0, presenterProvider.get());
    }
  }

  private final class SearchActivitySubcomponentBuilder extends SearchInjector.Factory {
    private com.qualafen.pelteria.ui.search.SearchActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.search.SearchActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SearchInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.search.SearchActivity.class);
      return new SearchActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Find your company: one SearchPresenter per screen, shared by its location and header rows and
   * by the location-permission explainer it hosts (FindaPelteriaDialogFragment).
   */
  private final class SearchActivitySubcomponentImpl implements SearchInjector {
    private final Provider<search.SearchPresenter> presenterProvider;

    private SearchActivitySubcomponentImpl(com.qualafen.pelteria.ui.search.SearchActivity seedInstance) {
      SignInObjects objects = signIn();
      // The constructor is called directly with get() values, so the inputs are fetched once, on
      // the first get. The card message is made here with the application context.
      this.presenterProvider = DoubleCheck.provider(() -> new search.SearchPresenter(contextProvider.get(),
          seedInstance, enrollmentManagerProvider.get(), objects.locationMapperProvider.get(),
          objects.searchApiProvider.get(), orderSessionManagerProvider.get(),
          errorMessageResolverProvider.get(), analyticsTrackerProvider.get(),
          sharedPreferencesManagerProvider.get(), resourcesProvider.get(), sessionManagerProvider.get(),
          createSessionUseCaseProvider.get(), couponManagerProvider.get(), remoteLoggerProvider.get(),
          phoneVerifierProvider.get(), new location.CardMessage(contextProvider.get()),
          ecommerceAnalyticsProvider.get()));
    }

    /**
     * Built when inject runs, so the explainer's presenter reads the screen's held presenter.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      // The same held provider, cast raw to the SearchLocationPresenter type the explainer's
      // presenter takes.
      Provider<search.SearchLocationPresenter> searchPresenter = (Provider) presenterProvider;
      // create ignores its fragment argument. The injector it returns builds a new
      // FindaPelteriaPresenter from the fragment being injected and the screen's presenter.
      AndroidInjector.Factory<com.qualafen.pelteria.ui.search.finda_pelteria.FindaPelteriaDialogFragment>
          explainer = fragment -> instance -> com.qualafen.pelteria.ui.search.finda_pelteria
              .FindaPelteriaDialogFragmentInjector.injectPresenter(instance,
                  new com.qualafen.pelteria.ui.search.finda_pelteria.FindaPelteriaPresenter(instance,
                      searchPresenter.get()));
      // One entry; its provider returns the same explainer factory on every lookup.
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
              .put(com.qualafen.pelteria.ui.search.finda_pelteria.FindaPelteriaDialogFragment.class,
                  (Provider) () -> explainer)
              .build(),
          Collections.emptyMap());
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.search.SearchActivity arg0) {
      // The presenter is set first, then the two binder factories and the fragment injector.
      com.qualafen.pelteria.ui.search.SearchActivityInjector.injectPresenter(arg0, presenterProvider.get());
      // Each get makes a new binder factory, and every one of them is over the screen's held
      // presenter.
      com.qualafen.pelteria.ui.search.SearchActivityInjector.injectHeaderAdapterProvider(arg0,
          () -> new headerrow.HeaderRowBinder.Factory((Provider) presenterProvider));
      com.qualafen.pelteria.ui.search.SearchActivityInjector.injectLocationAdapterProvider(arg0,
          () -> new locationrow.LocationRowBinder.Factory((Provider) presenterProvider));
      // The explainer dialog is injected through this map, not through the component's fragment
      // map.
      com.qualafen.pelteria.ui.search.SearchActivityInjector.injectFragmentInjector(arg0, fragmentInjector());
    }
  }

  private final class WelteVexActivitySubcomponentBuilder extends WelteVexInjector.Factory {
    private com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public WelteVexInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity.class);
      return new WelteVexActivitySubcomponentImpl(seedInstance);
    }
  }

  /** Referral landing: WelteVexPresenter (weltevex/WelteVexModule) with the screen as its view. */
  private final class WelteVexActivitySubcomponentImpl implements WelteVexInjector {
    private final Provider<weltevex.WelteVexView> presenterProvider;

    private WelteVexActivitySubcomponentImpl(com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity seedInstance) {
      // The referral landing screen takes the sign-in holder's referral service and location
      // mapper.
      SignInObjects objects = signIn();
      // The activity is the presenter's action view.
      Provider<weltevex.WelteVexActionView> viewProvider = (Provider) InstanceFactory.create(seedInstance);
      // The module binds the presenter to the WelteVexView type the screen holds.
      this.presenterProvider = weltevex.WelteVexViewFactory.create(new weltevex.WelteVexModule(),
          weltevex.WelteVexPresenterFactory.create(viewProvider, objects.referralServiceProvider,
              currencyFormatterProvider, analyticsTrackerProvider, errorMessageResolverProvider,
              resourcesProvider, objects.locationMapperProvider, sharedPreferencesManagerProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity arg0) {
      com.qualafen.pelteria.ui.referrals_landing.WelteVexInjector.injectPresenter(arg0, presenterProvider.get());
    }
  }

  private final class SecretSettingsActivitySubcomponentBuilder extends SecretSettingsInjector.Factory {
    private com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SecretSettingsInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity.class);
      return new SecretSettingsActivitySubcomponentImpl(seedInstance);
    }
  }

  /** Secret settings: ui/login/presenters/LoginPresenter (LoginViewModule) on the screen, and the preferences. */
  private final class SecretSettingsActivitySubcomponentImpl implements SecretSettingsInjector {
    private final Provider<ui.login.presenters.LoginView> presenterProvider;

    private SecretSettingsActivitySubcomponentImpl(com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity seedInstance) {
      Provider<ui.login.presenters.SettingsView> viewProvider = (Provider) InstanceFactory.create(seedInstance);
      // The presenter here is ui.login.presenters.LoginPresenter over preferences, the crash
      // logger, the overrides and resources. LoginViewModule binds it to LoginView.
      this.presenterProvider = ui.login.presenters.LoginViewModuleProvidesFactory.create(
          new ui.login.presenters.LoginViewModule(),
          ui.login.presenters.LoginPresenter_Factory.create(viewProvider, sharedPreferencesManagerProvider,
              crashLoggerProvider, environmentOverridesProvider, resourcesProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity arg0) {
      // The preferences manager goes in as the screen's config store, before the presenter.
      com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivityInjector.setConfigStore(arg0,
          sharedPreferencesManagerProvider.get());
      com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivityInjector.setPresenter(arg0, presenterProvider.get());
    }
  }

  private final class ForcedExperimentsActivitySubcomponentBuilder extends ForcedExperimentsActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ForcedExperimentsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity.class);
      return new ForcedExperimentsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Forced experiments: ExperimentsPresenterImpl (experiments/ExperimentsModule) over the override
   * resolver of the experiments ExperimentModule lists; each row gets its ExperimentPresenter
   * (app/di/experiment/ExperimentModule) through the item builder.
   */
  private final class ForcedExperimentsActivitySubcomponentImpl implements ForcedExperimentsActivitySubcomponent {
    /**
     * Shared by the screen's presenter and every row presenter. It is not held, so each get builds
     * a fresh override resolver over remote config, preferences and the experiment list.
     */
    private final Provider<overrides.OverrideStrategy> overridesProvider;

    private final Provider<experiments.ExperimentsPresenter> presenterProvider;

    private ForcedExperimentsActivitySubcomponentImpl(com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity seedInstance) {
      Provider<experiments.ExperimentsView> viewProvider = (Provider) InstanceFactory.create(seedInstance);
      // ConfigFactory turns the resolver into the OverrideStrategy that both kinds of presenter
      // take.
      this.overridesProvider = experiment.ConfigFactory.create(experimentModule,
          overrides.OverrideResolverFactory.create(remoteConfigProvider, sharedPreferencesManagerProvider,
              experiment.VariantsFactory.create(experimentModule)));
      // The screen presenter, made per get through ExperimentsModule.
      this.presenterProvider = experiments.ExperimentsModuleFactory.create(new experiments.ExperimentsModule(),
          experiments.ExperimentsPresenterImpl_Factory.create(viewProvider, overridesProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivity arg0) {
      com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivityInjector.setPresenter(arg0, presenterProvider.get());
      // One builder object for the whole screen. Each row seeds and builds it in turn, and build
      // reads whichever layout was seeded last.
      com.qualafen.pelteria.ui.forced_experiments.ForcedExperimentsActivityInjector.setExperimentItemBuilder(arg0,
          new ExperimentItemBuilder());
    }

    /**
     * Builds a row presenter for the seeded layout. The injector it returns sets that presenter on
     * the layout it is given, which is the seeded one when seed and build run together.
     */
    private final class ExperimentItemBuilder extends app.di.experiment.ExperimentItemSubcomponent.Builder {
      private com.qualafen.pelteria.ui.forced_experiments.view.ExperimentItemLayout seedInstance;

      @Override
      public void seedInstance(com.qualafen.pelteria.ui.forced_experiments.view.ExperimentItemLayout arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.di.experiment.ExperimentItemSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.forced_experiments.view.ExperimentItemLayout.class);
        // The row layout acts as its ExperimentListView.
        Provider<app.di.experiment.ExperimentListView> itemView = (Provider) InstanceFactory.create(seedInstance);
        // A row presenter over the row's view and the screen's override strategy.
        Provider<app.di.experiment.ExperimentView> itemPresenter = app.di.experiment.ExperimentViewFactory.create(
            new app.di.experiment.ExperimentModule(),
            app.di.experiment.ExperimentPresenterFactory.create(itemView, overridesProvider));
        // One presenter per injected row.
        return layout -> com.qualafen.pelteria.ui.forced_experiments.view.ExperimentItemLayoutInjector.setPresenter(layout,
            itemPresenter.get());
      }
    }
  }

  // ---- home and the menus tab ----

  private HomeProviders homeProviders;

  /** Home's objects the component does not hold otherwise, made on first use (the providers they read are set by then). */
  private HomeProviders home() {
    if (homeProviders == null) {
      homeProviders = new HomeProviders();
    }
    return homeProviders;
  }

  /**
   * Home's presenter, the parent presenter (CouponsView) of every fragment in Home's tabs: their
   * subcomponents take it from the activity that hosts them.
   */
  private app.coupons.CouponsView homeParentPresenter(androidx.fragment.app.Fragment fragment) {
    // This runs only when a provider that contains it is asked, not when the subcomponent is made.
    // requireActivity throws for a fragment with no activity, and the cast throws for any host
    // other than HomeNavigationActivity.
    return ((com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity) fragment.requireActivity()).homePresenter;
  }

  /**
   * The schedule (selected location, date and events), pop-up feedback, the Braintree drop-in and
   * the relogin check, each held once: Home's tabs and the screens they open share them.
   */
  private final class HomeProviders {
    /**
     * The held schedule manager, built over a ScheduleApiService made on the manager's first
     * build. The Menus tab, the picker and the Account tab take this same provider.
     */
    final Provider<schedule2.ScheduleManager> scheduleManagerProvider = DoubleCheck.provider(
        app.di.OrderHandlerFactory.create(appModule,
            () -> new app.api.service.ScheduleApiService(mainApiProvider.get()), enrollmentManagerProvider,
            sharedPreferencesManagerProvider, analyticsTrackerProvider, remoteLoggerProvider,
            orderSessionManagerProvider, ecommerceAnalyticsProvider));

    /**
     * The held feedback contract, built over the two feedback GraphQL services, the order session,
     * a SequenceMapper per get and the remote logger.
     */
    final Provider<app.mirivan.MiriVanContract> miriVanProvider = DoubleCheck.provider(
        app.di.MiriVanFactory.create(appModule, app.mirivan.MiriVanPresenterFactory.create(
            com.qualafen.pelteria.data.api.graph_ql.service.feedback_request.GetMiriVanGraphQLService_Factory
                .create(authenticatedGraphQLServiceProvider, requestLoggerProvider),
            com.qualafen.pelteria.data.api.graph_ql.service.create_feedback_request.GenerateMiriVanGraphQLService_Factory
                .create(authenticatedGraphQLServiceProvider, requestLoggerProvider),
            orderSessionManagerProvider, app.feedback.mapper.SequenceMapper::new, remoteLoggerProvider)));

    /**
     * The held drop-in gateway. Home, the pop-up checkout, the payment selection, the delivery
     * cart and the card settings take it.
     */
    final Provider<app.payment.dropin.DropInGateway> dropInGatewayProvider = DoubleCheck.provider(
        app.di.DropInGatewayFactory.create(appModule, app.payment.dropin.BraintreeDropInManagerFactory
            .create(sessionManagerProvider, remoteLoggerProvider)));

    /**
     * A re-login check per get from the session repository. The Menus holder reads it from here.
     */
    final Provider<app.session.usecase.CheckForReloginUseCase> checkForReloginUseCaseProvider =
        app.session.usecase.ApiServiceFactory.create(sessionRepositoryProvider);
  }

  private final class HomeNavigationActivitySubcomponentBuilder extends HomeNavigationActivitySubcomponent.Builder {
    private com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public HomeNavigationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity.class);
      return new HomeNavigationActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Home: its presenter (HomeNavigationPresenter through CouponsModule, the screen itself as the
   * view), one per activity, and the fragment injector of its tabs.
   */
  private final class HomeNavigationActivitySubcomponentImpl implements HomeNavigationActivitySubcomponent {
    /**
     * One CouponsModule per Home activity. The presenter's navigator and the activity's
     * disposables both come from it.
     */
    private final app.coupons.CouponsModule couponsModule = new app.coupons.CouponsModule();

    private final Provider<app.coupons.CouponsView> presenterProvider;

    private HomeNavigationActivitySubcomponentImpl(com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity seedInstance) {
      Provider<app.coupons.HomeNavigationView> viewProvider = (Provider) InstanceFactory.create(seedInstance);
      // Home's holder, made here if no Home subcomponent existed before.
      HomeProviders home = home();
      // The presenter takes Home's schedule, feedback contract, drop-in gateway and re-login
      // check, plus the component's managers.
      this.presenterProvider = DoubleCheck.provider(app.coupons.ViewModelFactoryProvider.create(couponsModule,
          app.coupons.AppComponentFactory.create(viewProvider, resourcesProvider, contextProvider,
              home.scheduleManagerProvider, app.coupons.NavigatorFactory.create(couponsModule), home.miriVanProvider,
              subsidyPresenterProvider, couponManagerProvider, phoneVerifierProvider, sessionManagerProvider,
              home.dropInGatewayProvider, sharedPreferencesManagerProvider, deviceInfoProvider, reviewReminderProvider,
              analyticsTrackerProvider, remoteLoggerProvider, home.checkForReloginUseCaseProvider,
              createSessionUseCaseProvider, orderSessionManagerProvider)));
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity arg0) {
      // The disposables come from the same module as the presenter's navigator.
      app.coupons.HomeNavigationActivityMembers.setDisposables(arg0,
          app.coupons.NavigatorFactory.provideDisposables(couponsModule));
      // A new injector over the component-wide fragment map; Home's tab fragments are injected
      // through it.
      app.coupons.HomeNavigationActivityMembers.setFragmentInjector(arg0, fragmentInjector());
      // The held presenter is set last.
      app.coupons.HomeNavigationActivityMembers.setViewModelFactory(arg0, presenterProvider.get());
    }
  }

  // The day's events (Menus tab start scene) and its rows.

  private MenusProviders menusProviders;

  /** The Menus tab's objects the component does not hold otherwise, made on first use. */
  private MenusProviders menus() {
    // The first call builds the holder, and that in turn makes Home's holder and the delivery
    // holder if they do not exist yet.
    if (menusProviders == null) {
      menusProviders = new MenusProviders();
    }
    return menusProviders;
  }

  /**
   * The schedule (selected location, date and events), the delivery cart and the local pop-up
   * cart, each held once; the mappers of the day's events.
   */
  private final class MenusProviders {
    /** Home's: the tabs share one selection. */
    final Provider<schedule2.ScheduleManager> scheduleManagerProvider = home().scheduleManagerProvider;

    /** The delivery screens': the cart summary follows the same cart. */
    final Provider<app.cart.CartManager> cartManagerProvider = deliveryOrdering().cartManagerProvider;

    /**
     * A new ResourceDateFormatter on every get.
     */
    final Provider<app.datetime2.DateFormatter> dateFormatter2Provider =
        () -> new app.datetime2.ResourceDateFormatter(resourcesProvider.get());

    /**
     * A window-time mapper per get over remote config.
     */
    final Provider<schedule.WindowTimeMapper> windowTimeMapperProvider =
        () -> new schedule.DefaultWindowTimeMapper(remoteConfigProvider.get());

    /** The vendor menu manager; it caches the menu the item screen reads its item from. */
    final Provider<app.popup2.PopupMenuManager> popupMenuManagerProvider = DoubleCheck.provider(
        app.di.PopupMenuManagerFactory.create(appModule, app.popup2.PopupEventVendorMenuFactory.create(
            app.di.PopupEventVendorMenuServiceFactory.create(appModule,
                com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu.PopupEventVendorMenuGraphQLService_Factory
                    .create(authenticatedGraphQLServiceProvider, requestLoggerProvider)),
            scheduleManagerProvider, () -> databaseProvider.get().paymentRepository())));

    /**
     * The held pop-up cart API. The pickup, payment, order and selection-group stores are read
     * from the database only when the factory asks; the vendor menu manager and the calculate and
     * cancel services are also inputs. The raw cast gives it the CartApi type.
     */
    final Provider<app.api2.CartApi> cartApiProvider = (Provider) DoubleCheck.provider(
        app.api2.TortaTecRepositoryImplFactory.create(() -> databaseProvider.get().pickupRepository(),
            () -> databaseProvider.get().paymentRepository(), () -> databaseProvider.get().orderRepository(),
            () -> databaseProvider.get().selectionGroupStore(),
            popupMenuManagerProvider,
            app.di.CalculateCartServiceFactory.create(appModule,
                com.qualafen.pelteria.data.api.graph_ql.service.calculate_mo_cart.CalculateMobileOrderingCartGraphQLService_Factory
                    .create(authenticatedGraphQLServiceProvider, requestLoggerProvider)),
            app.di.CancelDeliveryOrderServiceFactory.create(appModule,
                com.qualafen.pelteria.data.api.graph_ql.service.cancel_delivery_order.CancelDeliveryOrderGraphQLService_Factory
                    .create(authenticatedGraphQLServiceProvider, requestLoggerProvider)),
            windowTimeMapperProvider, remoteConfigProvider, orderSessionManagerProvider));

    /**
     * The same re-login check provider as Home's.
     */
    final Provider<app.session.usecase.CheckForReloginUseCase> checkForReloginUseCaseProvider =
        home().checkForReloginUseCaseProvider;

    /**
     * One MapperModule shared by the mappers below and by the day's events presenter and its
     * disposables.
     */
    final app.dailyevents.MapperModule mapperModule = new app.dailyevents.MapperModule();

    /**
     * Each get builds a whole new mapper tree: schedule items over vendor and order-card mappers
     * and a status formatter, with several new date formatters along the way.
     */
    final Provider<app.ordering.ScheduleMapper> scheduleMapperProvider = app.dailyevents.OrdersFactory.create(
        mapperModule, () -> new app.ordering.ScheduleItemsMapper(
            app.dailyevents.RestaurantsModelMapperFactory.create(mapperModule, () -> new app.ordering.ScheduleVendorMapper(
                app.dailyevents.OrderingStatusFormatterFactory.create(mapperModule, () -> new formatting.OrderingStatusFormatterImpl(
                    windowTimeMapperProvider.get(), sharedPreferencesManagerProvider.get(), dateFormatter2Provider.get(),
                    resourcesProvider.get())).get(),
                dateFormatter2Provider.get(), resourcesProvider.get())).get(),
            app.dailyevents.OrderPlacedModelMapperFactory.create(mapperModule,
                () -> new app.ordering.OrderCardMapper(resourcesProvider.get(), dateFormatter2Provider.get())).get(),
            dateFormatter2Provider.get(), resourcesProvider.get()));

    /**
     * A discount provider per get over the subsidy presenter, the coupon DAO, resources and the
     * currency formatter.
     */
    final Provider<cart.DiscountProvider> discountProvider = app.dailyevents.DiscountProviderFactory.create(
        mapperModule, () -> new cart.CouponDiscountProvider(subsidyPresenterProvider.get(), couponDaoProvider.get(),
            resourcesProvider.get(), currencyFormatterProvider.get()));

    /**
     * A cart summary mapper per get, over currency formatting and resources.
     */
    final Provider<resources.di.CartSummaryModel> cartSummaryProvider = app.dailyevents.EventsFactory.create(
        mapperModule, () -> new resources.di.CartSummaryModelMapper(currencyFormatterProvider.get(), resourcesProvider.get()));

    /**
     * A new ImageLoaderModule and a new loader on each call, so every row that calls it gets a
     * loader of its own.
     */
    imageloading.ImageLoader imageLoader() {
      return new imageloading.ImageLoaderModule().createLoader(imageLoaderFactoryProvider.get(), contextProvider.get());
    }
  }

  private final class DailyEventsFragmentSubcomponentBuilder extends app.di.menus.DailyEventsFragmentSubcomponent.Builder {
    private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.di.menus.DailyEventsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment.class);
      return new DailyEventsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The day's events: its presenter (DailyEventsPresenter through MapperModule, the fragment as its
   * view, Home's presenter as its parent) and the builders of its rows, which share the presenter.
   */
  private final class DailyEventsFragmentSubcomponentImpl implements app.di.menus.DailyEventsFragmentSubcomponent {
    private final com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment fragment;

    private final Provider<app.dailyevents.DailyEventsView> presenterProvider;

    private DailyEventsFragmentSubcomponentImpl(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment seedInstance) {
      this.fragment = seedInstance;
      // The Menus holder, made here for the first day's events fragment.
      MenusProviders m = menus();
      // The fragment is the view and Home's presenter the parent, both read lazily. ContextFactory
      // comes from the shared MapperModule.
      this.presenterProvider = DoubleCheck.provider(app.dailyevents.DailyEventsViewFactory.create(m.mapperModule,
          app.dailyevents.MenuScreenFactory.create(() -> seedInstance,
              () -> homeParentPresenter(seedInstance),
              resourcesProvider, m.scheduleManagerProvider, m.cartManagerProvider, m.cartApiProvider,
              mobileOrderDataSourceProvider, enrollmentManagerProvider, subsidyPresenterProvider,
              (Provider) userRepositoryImplProvider, couponManagerProvider,
              app.dailyevents.ContextFactory.create(m.mapperModule), m.scheduleMapperProvider, m.discountProvider,
              m.cartSummaryProvider, analyticsTrackerProvider, m.dateFormatter2Provider, remoteLoggerProvider,
              ecommerceAnalyticsProvider, getFeatureFlagUseCaseProvider, sharedPreferencesManagerProvider,
              m.checkForReloginUseCaseProvider, createSessionUseCaseProvider, sessionManagerProvider,
              orderSessionManagerProvider, phoneVerifierProvider, errorMessageResolverProvider)));
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment arg0) {
      // The presenter is set first, then the disposables, the remote logger and the nine row
      // builder providers. Each provider makes a new builder per row.
      app.dailyevents.DailyEventsInjector.injectDailyPresenter(arg0, presenterProvider.get());
      app.dailyevents.DailyEventsInjector.injectDisposables(arg0, menus().mapperModule.provideDisposables());
      app.dailyevents.DailyEventsInjector.injectRemoteLogger(arg0, remoteLoggerProvider.get());
      app.dailyevents.DailyEventsInjector.injectCampaignItemSubcomponentBuilderProvider(arg0, CampaignRowBuilder::new);
      app.dailyevents.DailyEventsInjector.injectEventSectionTitleSubcomponentBuilderProvider(arg0, SectionTitleRowBuilder::new);
      app.dailyevents.DailyEventsInjector.injectOrderPlacedItemSubcomponentBuilderProvider(arg0, OrderPlacedRowBuilder::new);
      app.dailyevents.DailyEventsInjector.injectHorizontalDeliveryContainerSubcomponentBuilderProvider(arg0, HorizontalDeliveryRowBuilder::new);
      app.dailyevents.DailyEventsInjector.injectDeliveryRestaurantSubcomponentBuilderProvider(arg0, DeliveryRestaurantRowBuilder::new);
      app.dailyevents.DailyEventsInjector.injectPopupRestaurantSubcomponentBuilderProvider(arg0, PopupRestaurantRowBuilder::new);
      app.dailyevents.DailyEventsInjector.injectCafeRestaurantSubcomponentBuilderProvider(arg0, CafeRestaurantRowBuilder::new);
      app.dailyevents.DailyEventsInjector.injectEmptyEventsSubcomponentBuilderProvider(arg0, EmptyEventsRowBuilder::new);
      app.dailyevents.DailyEventsInjector.injectGarvaTiaSubcomponentBuilderProvider(arg0, GarvaTiaBuilder::new);
    }

    /**
     * The campaign row gets an image loader of its own and a presenter over the seeded view,
     * analytics and resources.
     */
    private final class CampaignRowBuilder extends app.campaign.CampaignItemInjector.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.campaign.CampaignItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.campaign.CampaignItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.campaign.CampaignItemInjector build() {
        // The returned injector sets members on the view it gets, but builds the presenter from
        // the seeded view, so the two must be the same row.
        return v -> {
          app.campaign.CampaignItemViewInjector.injectImageLoader(v, menus().imageLoader());
          app.campaign.CampaignItemViewInjector.injectPresenter(v, app.campaign.CampaignModuleProvidesFactory.create(
              new app.campaign.CampaignPresenterFactory(),
              app.campaign.CampaignServiceFactory.create(() -> view, analyticsTrackerProvider, resourcesProvider)).get());
        };
      }
    }

    private final class SectionTitleRowBuilder extends app.events.sectiontitle.SectionTitleSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.event_section_title.EventSectionTitleItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.event_section_title.EventSectionTitleItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.events.sectiontitle.SectionTitleSubcomponent build() {
        return v -> app.events.sectiontitle.EventSectionTitleItemViewInjector.injectPresenter(v,
            app.events.sectiontitle.EventSectionTitlePresenterFactory.create(new app.events.sectiontitle.SectionTitlePresenterFactory(),
                app.events.sectiontitle.EventSectionTitleModelFactory.create(() -> view)).get());
      }
    }

    /**
     * An order card row. Its presenter takes the day's presenter provider.
     */
    private final class OrderPlacedRowBuilder extends app.di.provider.OrderPlacedItemComponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.order_placed.OrderPlacedItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.order_placed.OrderPlacedItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.di.provider.OrderPlacedItemComponent build() {
        return v -> app.di.provider.OrderPlacedItemViewInjector.injectPresenter(v,
            app.di.provider.ProvidedViewFactory.create(new app.di.provider.PresenterProvider(),
                app.di.provider.ItemFactory.create(() -> view, presenterProvider, resourcesProvider, remoteLoggerProvider)).get());
      }
    }

    private final class HorizontalDeliveryRowBuilder extends app.events.horizontaldelivery.HorizontalDeliveryContainerSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.HorizontalDeliveryContainerView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.HorizontalDeliveryContainerView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      /** The carousel's own presenter is the parent of its order and restaurant cards. */
      @Override
      public app.events.horizontaldelivery.HorizontalDeliveryContainerSubcomponent build() {
        // Runs once per injected carousel. It makes one container presenter, hands it to the
        // carousel, and the two card builder providers capture it.
        return v -> {
          // Built from the seeded carousel view, the day's presenter and the remote logger.
          app.events.horizontaldelivery.HorizontalDeliveryPresenter container =
              app.events.horizontaldelivery.DeliveryViewModelFactory.create(new app.events.horizontaldelivery.HorizontalDeliveryPresenterProvider(),
                  app.events.horizontaldelivery.DeliveryViewStateFactory.create(() -> view, presenterProvider, remoteLoggerProvider)).get();
          app.events.horizontaldelivery.DeliveryViewInjector.injectPresenter(v, container);
          // Each order card gets a new builder around the same container presenter.
          app.events.horizontaldelivery.DeliveryViewInjector.injectOrderPlacedItemSubcomponentBuilderProvider(v, () -> new HorizontalOrderPlacedRowBuilder(container));
          app.events.horizontaldelivery.DeliveryViewInjector.injectDeliveryRestaurantSubcomponentBuilderProvider(v, () -> new HorizontalRestaurantRowBuilder(container));
        };
      }
    }

    /**
     * An order card inside the carousel. Its presenter reports to the carousel's presenter, not to
     * the day's.
     */
    private final class HorizontalOrderPlacedRowBuilder extends app.injection.OrderPlacedItemSubcomponent.Builder {
      private final app.events.horizontaldelivery.HorizontalDeliveryPresenter container;

      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.order_placed.HorizontalOrderPlacedItemView view;

      /**
       * Takes the carousel presenter that its container made.
       */
      private HorizontalOrderPlacedRowBuilder(app.events.horizontaldelivery.HorizontalDeliveryPresenter container) {
        this.container = container;
      }

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.order_placed.HorizontalOrderPlacedItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.injection.OrderPlacedItemSubcomponent build() {
        return v -> app.injection.HorizontalOrderPlacedItemViewInjector.injectPresenter(v,
            app.injection.HorizontalOrderPlacedPresenterFactory.create(new app.injection.PresenterBinder(),
                app.injection.HorizontalOrderPlacedModelFactory.create(() -> view, resourcesProvider, () -> container)).get());
      }
    }

    /**
     * A restaurant card inside the carousel, which also reports to the carousel presenter.
     */
    private final class HorizontalRestaurantRowBuilder extends app.delivery.HorizontalDeliveryRestaurantItemInjector.Builder {
      private final app.events.horizontaldelivery.HorizontalDeliveryPresenter container;

      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.delivery_restaurant.HorizontalDeliveryRestaurantItemView view;

      private HorizontalRestaurantRowBuilder(app.events.horizontaldelivery.HorizontalDeliveryPresenter container) {
        this.container = container;
      }

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.delivery_restaurant.HorizontalDeliveryRestaurantItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.delivery.HorizontalDeliveryRestaurantItemInjector build() {
        return v -> {
          // A new CompositeDisposable per card.
          app.delivery.HorizontalDeliveryRestaurantItemViewInjector.injectDisposables(v, new io.reactivex.rxjava3.disposables.CompositeDisposable());
          app.delivery.HorizontalDeliveryRestaurantItemViewInjector.injectImageLoader(v, menus().imageLoader());
          app.delivery.HorizontalDeliveryRestaurantItemViewInjector.injectAnalytics(v, app.delivery.DeliveryProviderFactory.create(
              new app.delivery.PresenterProvider(),
              app.delivery.RestaurantPresenterFactory.create(() -> view, () -> container, resourcesProvider)).get());
        };
      }
    }

    /**
     * A delivery restaurant row in the main list, with disposables, a loader and a presenter over
     * the day's presenter.
     */
    private final class DeliveryRestaurantRowBuilder extends app.events.deliveryrestaurant.DeliveryRestaurantItemInjector.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.delivery_restaurant.DeliveryRestaurantItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.delivery_restaurant.DeliveryRestaurantItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.events.deliveryrestaurant.DeliveryRestaurantItemInjector build() {
        return v -> {
          app.events.deliveryrestaurant.DeliveryRestaurantItemInjector2.setDisposables(v, new io.reactivex.rxjava3.disposables.CompositeDisposable());
          app.events.deliveryrestaurant.DeliveryRestaurantItemInjector2.setImageLoader(v, menus().imageLoader());
          app.events.deliveryrestaurant.DeliveryRestaurantItemInjector2.setPresenter(v, app.events.deliveryrestaurant.ProvidesDeliveryFactory.create(
              new app.events.deliveryrestaurant.DeliveryRestaurantPresenterFactory(),
              app.events.deliveryrestaurant.DeliveryFactory.create(() -> view, presenterProvider, resourcesProvider)).get());
        };
      }
    }

    /**
     * A pop-up restaurant row, built the same way as the delivery one.
     */
    private final class PopupRestaurantRowBuilder extends app.events.popuprestaurant.PopupRestaurantItemSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.popup_restaurant.PopupRestaurantItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.popup_restaurant.PopupRestaurantItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.events.popuprestaurant.PopupRestaurantItemSubcomponent build() {
        return v -> {
          app.events.popuprestaurant.PopupRestaurantItemInjector.injectDisposables(v, new io.reactivex.rxjava3.disposables.CompositeDisposable());
          app.events.popuprestaurant.PopupRestaurantItemInjector.injectImageLoader(v, menus().imageLoader());
          app.events.popuprestaurant.PopupRestaurantItemInjector.injectPresenter(v, app.events.popuprestaurant.RestaurantPopupFactory.create(
              new app.events.popuprestaurant.RestaurantPopupModule(),
              app.events.popuprestaurant.RestaurantPopupDataFactory.create(() -> view, presenterProvider, resourcesProvider)).get());
        };
      }
    }

    /**
     * A cafe restaurant row: a loader and a presenter over the day's presenter, with no
     * disposables.
     */
    private final class CafeRestaurantRowBuilder extends app.di.cafe.CafeRestaurantItemSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.cafe_restaurant.CafeRestaurantItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.cafe_restaurant.CafeRestaurantItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.di.cafe.CafeRestaurantItemSubcomponent build() {
        return v -> {
          app.di.cafe.CafeRestaurantItemInjector.injectImageLoader(v, menus().imageLoader());
          app.di.cafe.CafeRestaurantItemInjector.injectPresenter(v, app.di.cafe.CafeRestaurantProviderFactory.create(
              new app.di.cafe.CafeRestaurantPresenterProvider(),
              app.di.cafe.CafeRestaurantItemFactory.create(() -> view, presenterProvider, resourcesProvider)).get());
        };
      }
    }

    /**
     * The empty-list row; its presenter takes only the seeded view.
     */
    private final class EmptyEventsRowBuilder extends app.dailyevents.presenter.EmptyEventsItemTextViewInjector.EmptyEventsItemInjectorBuilder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.empty_events.EmptyEventsItemTextView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.empty_events.EmptyEventsItemTextView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.dailyevents.presenter.EmptyEventsItemTextViewInjector build() {
        return v -> app.dailyevents.presenter.EmptyEventsItemTextViewInjector2.injectPresenter(v,
            app.dailyevents.presenter.MenuModuleProvideFactory.create(new app.dailyevents.presenter.DailyEventsPresenterProvider(),
                app.dailyevents.presenter.ItemFactory.create(() -> view)).get());
      }
    }

    /** The verification banner at the top of the list. */
    private final class GarvaTiaBuilder extends garvatia.GarvaTiaSubcomponent.Builder {
      private com.qualafen.pelteria.view.verification_banner.GarvaTiaView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.view.verification_banner.GarvaTiaView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public garvatia.GarvaTiaSubcomponent build() {
        // Sets the public presenter field directly. GarvaTiaPresenterImpl gets the seeded view,
        // the day's presenter, the phone verifier, a new CompositeDisposable and resources, and
        // passes through GarvaTiaModule.
        return v -> v.presenter = new garvatia.GarvaTiaModule().provideGarvaTiaPresenter(new garvatia.GarvaTiaPresenterImpl(
            view, presenterProvider.get(), phoneVerifierProvider.get(),
            new io.reactivex.rxjava3.disposables.CompositeDisposable(), resourcesProvider.get()));
      }
    }
  }

  // ---- pop-up vendor menu and item ----

  private PopupMenuProviders popupMenuProviders;

  /** The pop-up menu's objects held once, made on first use: the menu and item screens share them. */
  private PopupMenuProviders popupMenu() {
    // Building this holder also builds the Menus holder, and through it Home's and the delivery
    // holder, on first use.
    if (popupMenuProviders == null) {
      popupMenuProviders = new PopupMenuProviders();
    }
    return popupMenuProviders;
  }

  /**
   * The vendor menu manager (the Menus tab's, whose cached menu the item screen reads), the menu's
   * mappers and the local pop-up cart (the Menus tab's).
   */
  private final class PopupMenuProviders {
    /**
     * One MenuModule shared by all the mapper factories here.
     */
    final app.menu2.MenuModule menuModule = new app.menu2.MenuModule();

    /**
     * Read from the Menus holder once, when this holder is made.
     */
    final Provider<app.popup2.PopupMenuManager> popupMenuManagerProvider = menus().popupMenuManagerProvider;

    final Provider<app.api2.CartApi> cartApiProvider = menus().cartApiProvider;

    /**
     * A status formatter per get, built like the one inside the Menus tab's schedule mapper.
     */
    final Provider<formatting.OrderingStatusFormatter> orderingStatusFormatterProvider =
        app.menu2.ProvideMobileOrderingModelMapperFactory.create(menuModule, () -> new formatting.OrderingStatusFormatterImpl(
            menus().windowTimeMapperProvider.get(), sharedPreferencesManagerProvider.get(),
            menus().dateFormatter2Provider.get(), resourcesProvider.get()));

    /**
     * The pop-up menu mapper, made per get. Each get also builds a new status formatter and new
     * date formatters.
     */
    final Provider<app.checkout.PopupEventMenuMapper> popupMenuMapperProvider =
        app.menu2.PopupMenuSelectorFactory.create(menuModule, () -> new app.checkout.PopupEventMenuMapperImpl(
            resourcesProvider.get(), menus().windowTimeMapperProvider.get(), orderingStatusFormatterProvider.get(),
            menus().dateFormatter2Provider.get(), currencyFormatterProvider.get(), sessionManagerProvider.get(),
            sharedPreferencesManagerProvider.get()));

    /**
     * The cafe menu mapper, made per get from the same inputs as the pop-up one in a different
     * order.
     */
    final Provider<app.checkout.CafeVendorMenuMapper> cafeMenuMapperProvider =
        app.menu2.PopupMenuProviderFactory.create(menuModule, () -> new app.checkout.CafeVendorMenuMapperImpl(
            menus().dateFormatter2Provider.get(), currencyFormatterProvider.get(), resourcesProvider.get(),
            sessionManagerProvider.get(), sharedPreferencesManagerProvider.get(), menus().windowTimeMapperProvider.get(),
            orderingStatusFormatterProvider.get()));

    final Provider<resources.di.CartSummaryModel> cartSummaryProvider = app.menu2.PopupMenuNavFactory.create(
        menuModule, () -> new resources.di.CartSummaryModelMapper(currencyFormatterProvider.get(), resourcesProvider.get()));

    /**
     * The item screen's mapper, cast raw to its type and made from the price label factory over
     * resources, currency formatting and preferences.
     */
    final Provider<app.popup.menu.PopupEventMenuMapper> itemMapperProvider =
        (Provider) app.popup.menu.PriceLabelFactory.create(resourcesProvider, currencyFormatterProvider,
            sharedPreferencesManagerProvider);
  }

  private final class PopupMenuV2FragmentSubcomponentBuilder extends app.di.menus.PopupMenuV2FragmentSubcomponent.Builder {
    private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2Fragment seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2Fragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.di.menus.PopupMenuV2FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2Fragment.class);
      return new PopupMenuV2FragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * A pop-up or cafe vendor's menu: its presenter (PopupMenuPresenter through MenuModule, the
   * fragment as its view, Home's presenter as its parent), one per screen, and its rows: header
   * card, section titles and items (whose option groups have rows of their own).
   */
  private final class PopupMenuV2FragmentSubcomponentImpl implements app.di.menus.PopupMenuV2FragmentSubcomponent {
    private final Provider<app.menu2.MenuView> presenterProvider;

    private PopupMenuV2FragmentSubcomponentImpl(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2Fragment seedInstance) {
      PopupMenuProviders p = popupMenu();
      // The vendor menu manager and the pop-up cart come from the shared holder, so the item
      // screen sees the same menu cache and cart.
      this.presenterProvider = DoubleCheck.provider(app.menu2.PopupMenuRouterFactory.create(p.menuModule,
          app.menu2.PopupMenuV2Factory.create(() -> seedInstance, () -> homeParentPresenter(seedInstance),
              p.popupMenuManagerProvider, p.cartApiProvider, p.popupMenuMapperProvider, p.cafeMenuMapperProvider,
              p.cartSummaryProvider, analyticsTrackerProvider, resourcesProvider)));
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2Fragment arg0) {
      // Sets the presenter, a new image loader and three row builder providers.
      app.menu2.PopupMenuV2Injector.injectPresenter(arg0, presenterProvider.get());
      app.menu2.PopupMenuV2Injector.injectImageLoader(arg0, menus().imageLoader());
      app.menu2.PopupMenuV2Injector.injectPopupMenuHeaderSubcomponentBuilderProvider(arg0, MenuHeaderRowBuilder::new);
      app.menu2.PopupMenuV2Injector.injectPopupMenuSectionTitleSubcomponentBuilderProvider(arg0, MenuSectionTitleRowBuilder::new);
      app.menu2.PopupMenuV2Injector.injectPopupMenuItemSubcomponentBuilder(arg0, MenuItemRowBuilder::new);
    }

    private final class MenuHeaderRowBuilder extends menuheader.PopupMenuHeaderSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_header.PopupMenuHeaderView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_header.PopupMenuHeaderView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public menuheader.PopupMenuHeaderSubcomponent build() {
        // One PopupModule per header build, shared by the presenter factory and the input the
        // module makes.
        popup.PopupModule popupModule = new popup.PopupModule();
        return v -> {
          popup.PopupMenuHeaderViewInjector.injectImageLoader(v, menus().imageLoader());
          popup.PopupMenuHeaderViewInjector.injectPresenter(v, popup.PopupPresenterFactory.create(popupModule,
              popup.PopupMenuPresenterFactory.create(() -> view, popup.PopupModuleFactory.create(popupModule))).get());
        };
      }
    }

    private final class MenuSectionTitleRowBuilder extends app.di.menusection.PopupMenuSectionTitleItemViewSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_section_title.PopupMenuSectionTitleItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_section_title.PopupMenuSectionTitleItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.di.menusection.PopupMenuSectionTitleItemViewSubcomponent build() {
        return v -> app.di.menusection.PopupMenuSectionTitleItemViewInjector.injectPresenter(v,
            app.di.menusection.SectionTitleProvider.create(new app.di.menusection.SectionTitlePresenterFactory(),
                app.di.menusection.SectionTitleItemFactory.create(() -> view, resourcesProvider)).get());
      }
    }

    /** An item row: its presenter reports taps to the menu's presenter. */
    private final class MenuItemRowBuilder extends app.menu.di.MenuItemSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.PopupMenuItemListItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.PopupMenuItemListItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.menu.di.MenuItemSubcomponent build() {
        return v -> {
          // The item row presenter is built over the seeded view, the menu's presenter, analytics
          // and resources.
          app.menu.di.PopupMenuItemViewInjector.injectPresenter(v, app.menu.di.ProvidesItemFactory.create(
              new app.menu.di.MenuItemPresenterBinder(), app.menu.di.ItemPresenterFactory.create(() -> view,
                  presenterProvider, analyticsTrackerProvider, resourcesProvider)).get());
          // A new option-group builder object per item view, not a provider. The item seeds and
          // builds it for each option group, and each build reads the group view seeded last.
          app.menu.di.PopupMenuItemViewInjector.injectPopupMenuOptionGroupSubcomponentBuilder(v, new OptionGroupRowBuilder());
          app.menu.di.PopupMenuItemViewInjector.injectImageLoader(v, menus().imageLoader());
        };
      }
    }

    private final class OptionGroupRowBuilder extends app.provider.menu.PopupMenuOptionGroupComponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.list.view.menu_option_group.PopupMenuOptionGroupItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.list.view.menu_option_group.PopupMenuOptionGroupItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.provider.menu.PopupMenuOptionGroupComponent build() {
        return v -> app.provider.menu.PopupMenuOptionGroupItemViewInjector.injectPresenter(v,
            app.provider.menu.MenuModuleProvider.create(new app.provider.menu.MenuModule(),
                app.provider.menu.MenuItemFactory.create(() -> view, resourcesProvider)).get());
      }
    }
  }

  private final class PopupMenuItemFragmentSubcomponentBuilder extends app.di.menus.PopupMenuItemFragmentSubcomponent.Builder {
    private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragment seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.di.menus.PopupMenuItemFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragment.class);
      return new PopupMenuItemFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * A menu item to customise and put into the local pop-up cart: its presenter
   * (PopupMenuItemPresenterImpl through PopupMenuModule, the fragment as its view) and its rows.
   * The fragment has no members injector: its fields are set here.
   */
  private final class PopupMenuItemFragmentSubcomponentImpl implements app.di.menus.PopupMenuItemFragmentSubcomponent {
    private final Provider<popupmenu.PopupMenuView> presenterProvider;

    private PopupMenuItemFragmentSubcomponentImpl(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragment seedInstance) {
      PopupMenuProviders p = popupMenu();
      // Built on the first get by calling PopupMenuModule directly. The fragment is the view and
      // Home's presenter the parent; the menu manager and pop-up cart are shared with the menu
      // screen.
      this.presenterProvider = DoubleCheck.provider(() -> new popupmenu.PopupMenuModule().providePopupMenuPresenter(
          seedInstance, homeParentPresenter(seedInstance), p.popupMenuManagerProvider.get(), p.cartApiProvider.get(),
          p.itemMapperProvider.get(), currencyFormatterProvider.get(), resourcesProvider.get(),
          analyticsTrackerProvider.get(), remoteLoggerProvider.get(), ecommerceAnalyticsProvider.get()));
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragment arg0) {
      // The presenter is set first, then the five row builder providers.
      arg0.presenter = presenterProvider.get();
      arg0.analyticsTracker = menus().imageLoader();
      // Each row kind gets a constructor reference, so each row gets a new builder.
      arg0.headerSubcomponentBuilderProvider = ItemHeaderRowBuilder::new;
      arg0.optionTitleSubcomponentBuilderProvider = OptionTitleRowBuilder::new;
      arg0.optionSubcomponentBuilderProvider = OptionRowBuilder::new;
      arg0.customizationSubcomponentBuilderProvider = CustomizationRowBuilder::new;
      arg0.singleOptionSubcomponentBuilderProvider = SingleOptionRowBuilder::new;
    }

    private final class ItemHeaderRowBuilder extends header.HeaderSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.header.PopupMenuItemHeaderView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.header.PopupMenuItemHeaderView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public header.HeaderSubcomponent build() {
        return v -> {
          app.menuitem.header.PopupMenuItemHeaderInjector.setHeaderPresenter(v, menus().imageLoader());
          // The header state is built over the seeded view through HeaderModule.
          app.menuitem.header.PopupMenuItemHeaderInjector.setHeaderState(v, app.menuitem.header.ProvidesHeaderFactory.create(
              new app.menuitem.header.HeaderModule(), app.menuitem.header.HeaderFactory.create(() -> view)).get());
        };
      }
    }

    private final class OptionTitleRowBuilder extends popupmenu.optiontitle.OptionTitleSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option_title.PopupMenuItemOptionTitleView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option_title.PopupMenuItemOptionTitleView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public popupmenu.optiontitle.OptionTitleSubcomponent build() {
        return v -> popupmenu.optiontitle.PopupMenuItemOptionTitleViewInjector.injectPresenter(v,
            popupmenu.optiontitle.PopupMenuItemOptionPresenterFactory.create(new popupmenu.optiontitle.OptionTitlePresenterFactory(),
                popupmenu.optiontitle.PopupMenuItemOptionModelFactory.create(() -> view)).get());
      }
    }

    private final class OptionRowBuilder extends app.popupmenuitem.presenter.PopupMenuItemOptionViewInjector.PopupMenuItemOptionInjectorBuilder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option.PopupMenuItemOptionView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option.PopupMenuItemOptionView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.popupmenuitem.presenter.PopupMenuItemOptionViewInjector build() {
        return v -> app.popupmenuitem.presenter.PopupMenuItemOptionViewInjector2.injectPresenter(v,
            app.popupmenuitem.presenter.MenuItemModuleProvideFactory.create(new app.popupmenuitem.presenter.PopupMenuItemOptionPresenterProvider(),
                app.popupmenuitem.presenter.MenuItemFactory.create(() -> view)).get());
      }
    }

    /** The special-instructions row writes its text into the row model the presenter reads. */
    private final class CustomizationRowBuilder extends customization.CustomizationSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.customization.PopupMenuItemCustomizationView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.customization.PopupMenuItemCustomizationView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public customization.CustomizationSubcomponent build() {
        // The row takes the item fragment's held presenter provider.
        return v -> app.popup.di.PopupMenuItemCustomizationInjector.injectPresenter(v,
            app.popup.di.PopupModuleProvidesFactory.create(new app.popup.di.PopupModule(),
                app.popup.di.PopupMenuItemFactory.create(() -> view, presenterProvider)).get());
      }
    }

    private final class SingleOptionRowBuilder extends singleoption.SingleOptionSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option.PopUpMenuItemSingleOptionView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option.PopUpMenuItemSingleOptionView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public singleoption.SingleOptionSubcomponent build() {
        // Single-option rows have their members set through PopUpMenuItemViewInjector, from a
        // PopUpMenuItemModule provider of the seeded view.
        return v -> app.di.popupmenuitem.PopUpMenuItemViewInjector.injectMembers(v, app.di.popupmenuitem.PopUpMenuItemFactory.create(
            app.di.popupmenuitem.PopUpMenuItemSingleOptionProvider.create(new app.di.popupmenuitem.PopUpMenuItemModule(), () -> view)).get());
      }
    }
  }

  private final class CytaLixFragmentSubcomponentBuilder extends app.di.menus.CytaLixFragmentSubcomponent.Builder {
    private com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.CytaLixFragment seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.CytaLixFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.di.menus.CytaLixFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.CytaLixFragment.class);
      return new CytaLixFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The date and location picker: its presenter (CytaLixPresenterImpl through CytaLixModule, the
   * fragment as its view, Home's presenter as its parent, the Menus tab's schedule) and its rows,
   * which report choices to that presenter.
   */
  private final class CytaLixFragmentSubcomponentImpl implements app.di.menus.CytaLixFragmentSubcomponent {
    /**
     * One CytaLixModule per picker fragment.
     */
    private final app.menu.picker.CytaLixModule cytaLixModule = new app.menu.picker.CytaLixModule();

    /**
     * Held per picker, so the presenter, the screen and the date and account option rows share one
     * CompositeDisposable.
     */
    private final Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider;

    private final Provider<app.menu.picker.CytaLixPresenter> presenterProvider;

    private CytaLixFragmentSubcomponentImpl(com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.CytaLixFragment seedInstance) {
      // Made before the presenter, which takes it.
      this.disposablesProvider = DoubleCheck.provider(app.menu.picker.PickerModuleFactory.create(cytaLixModule));
      // The held picker presenter. The fragment is its view and Home's presenter its parent; it
      // also takes a booking mapper over the Menus tab's date formatter, the cart repository and
      // the Menus tab's schedule, which is Home's.
      this.presenterProvider = DoubleCheck.provider(app.menu.picker.ControllerFactory.create(cytaLixModule,
          app.menu.picker.CytaLixControllerFactory.create(() -> seedInstance, () -> homeParentPresenter(seedInstance),
              resourcesProvider, app.menu.picker.MenuModuleFactory.create(cytaLixModule,
                  app.provider.booking.BookingFactory.create(menus().dateFormatter2Provider)),
              cartRepositoryProvider, menus().scheduleManagerProvider, analyticsTrackerProvider,
              menus().dateFormatter2Provider, disposablesProvider, remoteLoggerProvider)));
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.CytaLixFragment arg0) {
      // Sets the held presenter and the shared disposables first, then four row builder providers:
      // date title, date option, account title and account option.
      app.menu.picker.CytaLixInjector.injectPickerHelper(arg0, presenterProvider.get());
      app.menu.picker.CytaLixInjector.injectRouter(arg0, disposablesProvider.get());
      app.menu.picker.CytaLixInjector.injectOrderPresenterProvider(arg0, DateTitleRowBuilder::new);
      app.menu.picker.CytaLixInjector.injectItemPresenterProvider(arg0, DateOptionRowBuilder::new);
      app.menu.picker.CytaLixInjector.injectMenuProvider(arg0, AccountTitleRowBuilder::new);
      app.menu.picker.CytaLixInjector.injectSidesPresenterProvider(arg0, AccountOptionRowBuilder::new);
    }

    private final class DateTitleRowBuilder extends app.menu.datetitle.DateTitleItemViewInjector.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_title.DateTitleItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_title.DateTitleItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.menu.datetitle.DateTitleItemViewInjector build() {
        return v -> app.menu.datetitle.DateTitleItemViewInjector2.injectPresenter(v,
            app.menu.datetitle.MenuModuleProvidesFactory.create(new app.menu.datetitle.PresenterFactory(),
                app.menu.datetitle.MenuFeatureFactory.create(() -> view)).get());
      }
    }

    private final class DateOptionRowBuilder extends di.popup.DateOptionSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_option.DateOptionItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_option.DateOptionItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public di.popup.DateOptionSubcomponent build() {
        return v -> {
          // The row's disposables are the same CompositeDisposable the picker holds.
          io.reactivex.rxjava3.disposables.CompositeDisposable rowDisposables = disposablesProvider.get();
          di.popup.DateOptionItemBinder.injectDisposables(v, rowDisposables);
          // The presenter gets that same set through a provider that always returns it.
          di.popup.DateOptionItemBinder.injectPresenter(v, di.popup.DateOptionPresenterBinding.create(new di.popup.DateOptionModule(),
              di.popup.DateOptionPresenterImplFactory.create(() -> view, presenterProvider, remoteLoggerProvider,
                  () -> rowDisposables)).get());
        };
      }
    }

    private final class AccountTitleRowBuilder extends accounttitle.AccountTitleItemSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_title.AccountTitleItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_title.AccountTitleItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public accounttitle.AccountTitleItemSubcomponent build() {
        return v -> {
          accounttitle.AccountTitleItemViewInjector.injectTitleStyle(v, disposablesProvider.get());
          accounttitle.AccountTitleItemViewInjector.injectItemListener(v, accounttitle.AccountTitleProviderFactory.create(
              new accounttitle.AccountTitleModule(), accounttitle.AccountTitleHelperFactory.create(() -> view, presenterProvider)).get());
        };
      }
    }

    private final class AccountOptionRowBuilder extends app.account.AccountOptionSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_option.AccountOptionItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_option.AccountOptionItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.account.AccountOptionSubcomponent build() {
        return v -> {
          // Account option rows also get the picker's disposables, both directly and through their
          // presenter.
          app.account.AccountOptionItemBinder.injectDisposables(v, disposablesProvider.get());
          app.account.AccountOptionItemBinder.injectPresenter(v, app.account.AccountOptionFactory.create(
              new app.account.AccountPresenterProvider(), app.account.AccountPresenterFactory.create(() -> view,
                  presenterProvider, remoteLoggerProvider, disposablesProvider)).get());
        };
      }
    }
  }

  // ---- pop-up cart and checkout ----

  private final class TortaTecFragmentSubcomponentBuilder extends app.di.menus.TortaTecFragmentSubcomponent.Builder {
    private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.di.menus.TortaTecFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment.class);
      return new TortaTecFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The pop-up cart and checkout: its presenter (TortaTecCheckoutPresenter through
   * TortaTecPresenterFactory, the fragment as its view, Home's presenter as its parent) and the
   * builders of its rows, which report to that presenter.
   */
  private final class TortaTecFragmentSubcomponentImpl implements app.di.menus.TortaTecFragmentSubcomponent {
    /**
     * Kept so that the rewards row can look up Home's presenter through this fragment.
     */
    private final com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment fragment;

    private final Provider<app.di.tortatec.TortaTecView> presenterProvider;

    private TortaTecFragmentSubcomponentImpl(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment seedInstance) {
      this.fragment = seedInstance;
      MenusProviders m = menus();
      // One module object shared by the presenter factory and the checkout mapper factory.
      app.di.tortatec.TortaTecPresenterFactory module = new app.di.tortatec.TortaTecPresenterFactory();
      // Held per fragment. Its inputs include the pop-up cart, a checkout mapper made per get, the
      // mobile order data source, the card view model, Home's drop-in gateway, the coupon manager,
      // the user repository (raw) and remote config.
      this.presenterProvider = DoubleCheck.provider(app.di.tortatec.TortaTecPresenterFactory2.create(module,
          () -> seedInstance, () -> homeParentPresenter(seedInstance), m.cartApiProvider,
          app.di.tortatec.CartProviderFactory.create(module, () -> new tortatec.mapping.TortaTecCheckoutMapper(
              m.dateFormatter2Provider.get(), currencyFormatterProvider.get(), remoteConfigProvider.get(),
              resourcesProvider.get(), sharedPreferencesManagerProvider.get(), orderSessionManagerProvider.get())),
          mobileOrderDataSourceProvider, currencyFormatterProvider, creditCardsViewModelProvider,
          home().dropInGatewayProvider, m.dateFormatter2Provider, couponManagerProvider, resourcesProvider,
          analyticsTrackerProvider, remoteLoggerProvider, sharedPreferencesManagerProvider,
          orderSessionManagerProvider, (Provider) userRepositoryImplProvider, remoteConfigProvider,
          ecommerceAnalyticsProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment arg0) {
      // The presenter is set first, then one builder provider per row kind; each provider makes a
      // new builder per row.
      app.di.tortatec.TortaTecFragmentInjector.injectCallbacks(arg0, presenterProvider.get());
      app.di.tortatec.TortaTecFragmentInjector.injectPickupInfoBuilderProvider(arg0, PickupInfoRowBuilder::new);
      app.di.tortatec.TortaTecFragmentInjector.injectCartItemBuilderProvider(arg0, CartItemRowBuilder::new);
      app.di.tortatec.TortaTecFragmentInjector.injectPricingItemBuilderProvider(arg0, PricingRowBuilder::new);
      app.di.tortatec.TortaTecFragmentInjector.injectCommissionFeeBuilderProvider(arg0, CommissionFeeRowBuilder::new);
      app.di.tortatec.TortaTecFragmentInjector.injectApplyCouponBuilderProvider(arg0, ApplyCouponRowBuilder::new);
      app.di.tortatec.TortaTecFragmentInjector.injectRewardsItemBuilderProvider(arg0, RewardsRowBuilder::new);
      app.di.tortatec.TortaTecFragmentInjector.injectPaymentOptionBuilderProvider(arg0, PaymentOptionRowBuilder::new);
      app.di.tortatec.TortaTecFragmentInjector.injectAddPaymentOptionBuilderProvider(arg0, AddPaymentRowBuilder::new);
      app.di.tortatec.TortaTecFragmentInjector.injectFirstAndLastNameBuilderProvider(arg0, NameRowBuilder::new);
    }

    private final class PickupInfoRowBuilder extends app.di.factory.PopupOrderPickupInfoComponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.PopupOrderPickupInfoView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.PopupOrderPickupInfoView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      /** The strip's slots are injected by a factory of their own. */
      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.PopupOrderPickupInfoView> build() {
        return v -> {
          // Per pickup strip, a presenter over the seeded view, resources and the checkout
          // presenter.
          app.di.factory.PopupOrderPickupInfoInjector.injectPresenter(v, app.di.factory.ProvidedCartFactory.create(
              new app.di.factory.PickUpTimeSlotPresenterProvider(),
              app.di.factory.CartFactory.create(() -> view, resourcesProvider, presenterProvider)).get());
          // The callback is a provider of a function. Given a slot, it returns an injector that
          // sets on a slot view a slot model built from that slot and a new date formatter.
          app.di.factory.PopupOrderPickupInfoInjector.injectCallback(v, () -> slot -> s ->
              pickup.time.di.PickUpTimeSlotInjector.injectSlot(s, new pickup.time.di.PickUpSlotFactory(
                  new pickup.time.di.PickUpSlotModule(), () -> new pickup.time.di.PickUpTimeSlotDependencies(slot,
                  menus().dateFormatter2Provider.get())).get()));
        };
      }
    }

    private final class CartItemRowBuilder extends app.tortatec.presenter.TortaTecItemViewInjector.TortaTecItemInjectorBuilder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_item.TortaTecItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_item.TortaTecItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_item.TortaTecItemView> build() {
        return v -> {
          // The cart item presenter is built over e-commerce analytics, the seeded view and the
          // checkout presenter. The currency formatter is set as well.
          app.tortatec.presenter.TortaTecItemViewInjector2.injectPresenter(v, app.tortatec.presenter.CartModuleProvideFactory.create(
              new app.tortatec.presenter.TortaTecPresenterProvider(),
              app.tortatec.presenter.CartItemFactory.create(ecommerceAnalyticsProvider, () -> view, presenterProvider)).get());
          app.tortatec.presenter.TortaTecItemViewInjector2.injectTextFormatter(v, currencyFormatterProvider.get());
        };
      }
    }

    private final class PricingRowBuilder extends tortatec.pricing.PricingSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_pricing_item.TortaTecPricingItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_pricing_item.TortaTecPricingItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_pricing_item.TortaTecPricingItemView> build() {
        return v -> tortatec.pricing.TortaTecPricingItemViewInjector.injectPresenter(v, tortatec.pricing.TortaTecPricingPresenterFactory.create(
            new tortatec.pricing.PricingPresenterFactory(), tortatec.pricing.TortaTecPricingModelFactory.create(() -> view)).get());
      }
    }

    private final class CommissionFeeRowBuilder extends app.di.commissionfee.CommissionFeeSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.commission_fee.CommissionFeeView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.commission_fee.CommissionFeeView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.commission_fee.CommissionFeeView> build() {
        return v -> app.di.commissionfee.CommissionFeeViewInjector.injectMembers(v, app.di.commissionfee.CommissionFeeProvider.create(
            new app.di.commissionfee.CommissionFeeModule(), app.di.commissionfee.CommissionFeeFactory.create(() -> view)).get());
      }
    }

    private final class ApplyCouponRowBuilder extends coupon.apply.ApplyCouponItemInjector.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option.ApplyCouponOptionView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option.ApplyCouponOptionView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option.ApplyCouponOptionView> build() {
        // The apply-coupon row presenter is built over the seeded view, the checkout presenter and
        // resources.
        return v -> coupon.apply.ApplyCouponOptionInjector.setCouponOption(v, coupon.apply.ProvidesCouponFactory.create(
            new coupon.apply.ApplyCouponPresenterFactory(),
            coupon.apply.CouponFactory.create(() -> view, presenterProvider, resourcesProvider)).get());
      }
    }

    /** The rewards row: the points the cart earns; its tap goes to Home's presenter. */
    private final class RewardsRowBuilder extends rewards.RewardsItemSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item.RewardsItemView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item.RewardsItemView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item.RewardsItemView> build() {
        // Home's presenter is looked up through the kept fragment when the row presenter is made.
        return v -> rewards.RewardsItemViewInjector.injectPresenter(v, rewards.RewardsItemModuleProvideFactory.create(
            new rewards.PresenterModule(), rewards.RewardsItemDependencyFactory.create(() -> view, () -> homeParentPresenter(fragment))).get());
      }
    }

    private final class PaymentOptionRowBuilder extends paymentoption.PaymentOptionSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option.PaymentOptionView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option.PaymentOptionView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option.PaymentOptionView> build() {
        return v -> {
          paymentoption.PaymentOptionInjector.injectPrice(v, menus().imageLoader());
          // The listener is a presenter over the seeded view and the checkout presenter.
          paymentoption.PaymentOptionInjector.injectListener(v, paymentoption.PaymentOptionModule_ProvidePresenterFactory.create(
              new paymentoption.PaymentOptionModule(),
              paymentoption.PaymentOptionPresenterFactory.create(() -> view, presenterProvider)).get());
        };
      }
    }

    private final class AddPaymentRowBuilder extends app.checkout2.AddPaymentOptionSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView> build() {
        // The raw cast passes the checkout presenter provider as the type its factory declares.
        return v -> app.checkout2.AddPaymentOptionViewInjector.injectPresenter(v, app.checkout2.PricingModuleFactory.create(
            new app.checkout2.HexCodec(), app.checkout2.ItemFactory.create(() -> view, (Provider) presenterProvider)).get());
      }
    }

    /** The name row takes its listener when bound; it has nothing to inject. */
    private final class NameRowBuilder extends app.tortatec.firstlast.FirstAndLastNameSubcomponent.Builder {
      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.first_and_last_name_item.FirstAndLastNameView arg0) {
        // Only checks for null. Nothing is kept because build needs no view.
        Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.first_and_last_name_item.FirstAndLastNameView> build() {
        // An injector that sets nothing.
        return v -> { };
      }
    }
  }

  private final class PaymentSelectionFragmentSubcomponentBuilder extends app.di.menus.PaymentSelectionFragmentSubcomponent.Builder {
    private com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment> build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment.class);
      return new PaymentSelectionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The payment selection: its presenter (PaymentSelectionPresenterImpl through
   * PaymentSelectionFactory, the fragment as its view, Home's presenter as its parent) and the
   * builders of its card rows and add-card row, which report to that presenter.
   */
  private final class PaymentSelectionFragmentSubcomponentImpl implements app.di.menus.PaymentSelectionFragmentSubcomponent {
    private final Provider<payment2.PaymentSelectionPresenter> presenterProvider;

    private PaymentSelectionFragmentSubcomponentImpl(com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment seedInstance) {
      // One module object for the presenter factory and its ProvidedValueFactory input.
      payment2.PaymentSelectionFactory module = new payment2.PaymentSelectionFactory();
      // The fragment is the view and Home's presenter the parent. The card view model, Home's
      // drop-in gateway, analytics, the logger and e-commerce analytics complete the inputs.
      this.presenterProvider = DoubleCheck.provider(payment2.ProvidedViewModelFactory.create(module,
          () -> seedInstance, () -> homeParentPresenter(seedInstance), resourcesProvider, creditCardsViewModelProvider,
          home().dropInGatewayProvider, analyticsTrackerProvider, payment2.ProvidedValueFactory.create(module),
          remoteLoggerProvider, ecommerceAnalyticsProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment arg0) {
      // Sets the held presenter, then the card row and add-card row builder providers.
      payment2.PaymentSelectionFragmentInjector.injectViewModel(arg0, presenterProvider.get());
      payment2.PaymentSelectionFragmentInjector.injectPresenter(arg0, CardRowBuilder::new);
      payment2.PaymentSelectionFragmentInjector.injectEventListener(arg0, AddCardRowBuilder::new);
    }

    private final class CardRowBuilder extends app.payment.PaymentSelectionOptionSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option.PaymentSelectionOptionView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option.PaymentSelectionOptionView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option.PaymentSelectionOptionView> build() {
        // A card row gets an option presenter over the seeded view and the selection presenter.
        return v -> app.payment.PaymentOptionViewInjector.injectOption(v, app.payment.PaymentOptionProvider.create(
            new app.payment.PresenterProvider(), app.payment.PaymentOptionFactory.create(() -> view, presenterProvider)).get());
      }
    }

    private final class AddCardRowBuilder extends app.checkout2.AddPaymentOptionSubcomponent.Builder {
      private com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView view;

      @Override
      public void seedInstance(com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView arg0) {
        this.view = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView> build() {
        // Same shape as the pop-up checkout's add-payment row, but over this fragment's presenter.
        return v -> app.checkout2.AddPaymentOptionViewInjector.injectPresenter(v, app.checkout2.PricingModuleFactory.create(
            new app.checkout2.HexCodec(), app.checkout2.ItemFactory.create(() -> view, (Provider) presenterProvider)).get());
      }
    }
  }

  // ---- delivery ordering ----

  /**
   * What the delivery screens share for the application's lifetime: the delivery cart the menu,
   * the item and the cart screens follow (CartManager keeps its listeners and cached cart), and
   * the clients they call. Made on first use, after the component's providers exist.
   */
  private final class DeliveryOrdering {
    /**
     * A menu client per get. MainApi is read through a lambda when the client is made.
     */
    final Provider<app.api.service.MenuApiClient> menuApiClientProvider =
        app.api.service.MenuApiClientFactory.create(() -> mainApiProvider.get());

    /**
     * A cart client per get, so the item screen and the delivery cart each get their own.
     */
    final Provider<app.api.service.CartApiClient> cartApiClientProvider =
        app.api.service.CartApiClientFactory.create(() -> mainApiProvider.get());

    /**
     * Held. The response cache is read through a lambda, so only when the manager is first built.
     */
    final Provider<app.cart.CartManager> cartManagerProvider = DoubleCheck.provider(
        app.cart.CartManagerFactory.create(cartApiClientProvider, () -> responseCacheProvider.get()));

    /**
     * The same drop-in gateway provider as Home's.
     */
    final Provider<app.payment.dropin.DropInGateway> dropInGatewayProvider = home().dropInGatewayProvider;

    /**
     * A held payment contract over a card presenter built from the card API service, the remote
     * logger and the analytics tracker, each read through a lambda.
     */
    final Provider<app.payment2.PaymentContract> paymentContractProvider = DoubleCheck.provider(
        app.di.PaymentContractFactory.create(appModule, app.payment2.CreditCardPresenterFactory
            .create(() -> cardApiServiceProvider.get(), () -> remoteLoggerProvider.get(),
                () -> analyticsTrackerProvider.get())));
  }

  // Null until the first delivery screen or the Menus holder asks for it.
  private DeliveryOrdering deliveryOrdering;

  // Returns the same holder after the first call. Making it also makes Home's holder if there is
  // none yet.
  private DeliveryOrdering deliveryOrdering() {
    if (deliveryOrdering == null) {
      deliveryOrdering = new DeliveryOrdering();
    }
    return deliveryOrdering;
  }

  private final class MenuActivitySubcomponentBuilder extends MenuActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.menu.MenuActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.menu.MenuActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MenuActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.menu.MenuActivity.class);
      return new MenuActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The restaurant menu: the activity's presenter (app/menu/delivery, the activity as navigator),
   * held once so the menu fragment reports to the same one, and the fragment injector for the
   * DeliveryMenuFragment it shows.
   */
  private final class MenuActivitySubcomponentImpl implements MenuActivitySubcomponent {
    /**
     * One module per menu activity; the fragment's image loader also comes from it.
     */
    private final app.menu.delivery.DeliveryMenuModule deliveryMenuModule =
        new app.menu.delivery.DeliveryMenuModule();

    private final Provider<app.menu.delivery.DeliveryMenuView> presenterProvider;

    private MenuActivitySubcomponentImpl(com.qualafen.pelteria.ui.menu.MenuActivity seedInstance) {
      // The activity is the presenter's navigator, with error messages, analytics and resources as
      // the other inputs.
      this.presenterProvider = DoubleCheck.provider(app.menu.delivery.ProvidesPresenterFactory.create(
          deliveryMenuModule, InstanceFactory.create(seedInstance), errorMessageResolverProvider,
          analyticsTrackerProvider, resourcesProvider));
    }

    /**
     * A new injector per call. Its single entry's builder is inner to this subcomponent, so it
     * reads this activity's presenter.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
              .put(com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment.class, (Provider)
                  (Provider<app.menu.delivery.DeliveryMenuSubcomponent.Builder>)
                      DeliveryMenuSubcomponentBuilder::new)
              .build(),
          Collections.emptyMap());
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.menu.MenuActivity arg0) {
      // Sets the presenter, then the fragment injector the menu fragment is injected through.
      com.qualafen.pelteria.ui.menu.MenuActivityInjector.setPresenter(arg0, presenterProvider.get());
      com.qualafen.pelteria.ui.menu.MenuActivityInjector.setFragmentInjector(arg0,
          fragmentInjector());
    }

    private final class DeliveryMenuSubcomponentBuilder
        extends app.menu.delivery.DeliveryMenuSubcomponent.Builder {
      private com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment seedInstance;

      @Override
      public void seedInstance(com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.menu.delivery.DeliveryMenuSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance,
            com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment.class);
        return new DeliveryMenuSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The menu list: its image loader (the activity module's) and its presenter (app/delivery/menu)
     * with the fragment as view, the activity's presenter, the menu client and mapper, the cart
     * summary mapper and the shared delivery cart.
     */
    private final class DeliveryMenuSubcomponentImpl
        implements app.menu.delivery.DeliveryMenuSubcomponent {
      /**
       * A second DeliveryMenuModule, from app.delivery.menu, used for the fragment's presenter
       * binding.
       */
      private final app.delivery.menu.DeliveryMenuModule module =
          new app.delivery.menu.DeliveryMenuModule();

      private final Provider<ImageLoader> imageLoaderProvider;

      private final Provider<app.delivery.menu.DeliveryMenuPresenter> presenterProvider;

      private DeliveryMenuSubcomponentImpl(
          com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment seedInstance) {
        // The loader comes from the activity's module with the application context.
        this.imageLoaderProvider = app.menu.delivery.ProvidesMenuRouterFactory.create(
            deliveryMenuModule, contextProvider, imageLoaderFactoryProvider);
        // Not held: the fragment's one inject builds its presenter.
        // MenuActivitySubcomponentImpl.this is named because this class's own presenterProvider
        // field would otherwise shadow the activity's.
        this.presenterProvider = app.delivery.menu.PresenterProviderFactory.create(module,
            app.delivery.menu.DeliveryMenuPresenterFactory.create(
                InstanceFactory.create(seedInstance), MenuActivitySubcomponentImpl.this.presenterProvider,
                deliveryOrdering().menuApiClientProvider,
                () -> new mapper.MenuMapper(currencyFormatterProvider.get()),
                analyticsTrackerProvider,
                app.delivery.menu.CartProviderFactory.create(module,
                    () -> new resources.di.CartSummaryModelMapper(currencyFormatterProvider.get(),
                        resourcesProvider.get())),
                deliveryOrdering().cartManagerProvider, remoteLoggerProvider));
      }

      @Override
      public void inject(com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment arg0) {
        // Sets the image loader first, then the presenter.
        com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragmentInjector.setImageLoader(arg0,
            imageLoaderProvider.get());
        com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragmentInjector.setPresenter(arg0,
            presenterProvider.get());
      }
    }
  }

  private final class DeliveryMenuItemActivitySubcomponentBuilder
      extends DeliveryMenuItemActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public DeliveryMenuItemActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity.class);
      return new DeliveryMenuItemActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The item screen: its presenter (app/evnerel) with the screen as view and the shared delivery
   * cart, one OrderSelectionManager per screen that the options dialog shares, the dialog's
   * injector and the image slider's pages.
   */
  private final class DeliveryMenuItemActivitySubcomponentImpl
      implements DeliveryMenuItemActivitySubcomponent {
    /**
     * One module per item screen. The option manager, the presenter and the slider pages' loaders
     * come from it.
     */
    private final app.evnerel.DeliveryMenuItemModule module = new app.evnerel.DeliveryMenuItemModule();

    /**
     * The activity itself as the Context, so the slider pages' loaders are built with the activity
     * rather than the application context.
     */
    private final Provider<Context> activityContextProvider;

    private final Provider<app.cart.mapping.CartItemMapper> cartItemMapperProvider;

    private final Provider<app.order.selection.OrderSelectionManager> orderSelectionManagerProvider;

    private final Provider<app.evnerel.DeliveryMenuItemOptionsView> presenterProvider;

    private DeliveryMenuItemActivitySubcomponentImpl(
        com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity seedInstance) {
      this.activityContextProvider = InstanceFactory.create(seedInstance);
      // A mapper per get over currency formatting and resources; the screen, its selection manager
      // and the options dialog each take one.
      this.cartItemMapperProvider = () -> new app.cart.mapping.CartItemMapper(
          currencyFormatterProvider.get(), resourcesProvider.get());
      // Also made from the module, with the mapper and resources.
      this.orderSelectionManagerProvider = DoubleCheck.provider(
          app.evnerel.DeliveryMenuItemOptionsInteractorFactory.create(module, cartItemMapperProvider,
              resourcesProvider));
      // The held presenter. The screen is its view; it also takes a cart client per get, the
      // selection manager, the shared CartManager, the validator and both analytics objects.
      this.presenterProvider = DoubleCheck.provider(
          app.evnerel.DeliveryMenuItemPresenterFactory.create(module,
              InstanceFactory.create(seedInstance), deliveryOrdering().cartApiClientProvider,
              errorMessageResolverProvider, orderSelectionManagerProvider, cartItemMapperProvider,
              resourcesProvider, deliveryOrdering().cartManagerProvider, analyticsTrackerProvider,
              remoteLoggerProvider, responseValidatorProvider, ecommerceAnalyticsProvider));
    }

    /**
     * One entry, the options dialog. Its builder is inner here and reads the screen's selection
     * manager.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
              .put(com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment.class,
                  (Provider) (Provider<app.evnerel.DeliveryMenuItemOptionsSubcomponent.Builder>)
                      DeliveryMenuItemOptionsSubcomponentBuilder::new)
              .build(),
          Collections.emptyMap());
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity arg0) {
      // Sets the presenter, then the fragment injector, then the image page builder provider.
      com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivityInjector.injectPresenter(arg0,
          presenterProvider.get());
      com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivityInjector.injectFragmentInjector(arg0,
          fragmentInjector());
      com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivityInjector.injectItemProvider(arg0,
          ImagePageSubcomponentBuilder::new);
    }

    private final class ImagePageSubcomponentBuilder extends imagepage.ImagePageSubcomponent.Builder {
      private com.qualafen.pelteria.ui.evnerel.imageslider.page.ImagePage seedInstance;

      @Override
      public void seedInstance(com.qualafen.pelteria.ui.evnerel.imageslider.page.ImagePage arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public imagepage.ImagePageSubcomponent build() {
        // Checks the seed, then returns an injector that gives each page a new loader from the
        // module, the loader factory and the activity context.
        Preconditions.checkBuilderRequirement(seedInstance,
            com.qualafen.pelteria.ui.evnerel.imageslider.page.ImagePage.class);
        // A page of the slider gets the screen's image loader (the module's, for the screen).
        return page -> com.qualafen.pelteria.ui.evnerel.imageslider.page.ImagePageInjector
            .setImageLoader(page, imageloading.ImageLoaderProvider.create(module,
                imageLoaderFactoryProvider, activityContextProvider).get());
      }
    }

    private final class DeliveryMenuItemOptionsSubcomponentBuilder
        extends app.evnerel.DeliveryMenuItemOptionsSubcomponent.Builder {
      private com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment seedInstance;

      @Override
      public void seedInstance(
          com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.evnerel.DeliveryMenuItemOptionsSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance,
            com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment.class);
        return new DeliveryMenuItemOptionsSubcomponentImpl(seedInstance);
      }
    }

    /**
     * The options dialog: its presenter works on the screen's OrderSelectionManager; each option
     * row gets an OptionPresenterImpl reporting to that presenter.
     */
    private final class DeliveryMenuItemOptionsSubcomponentImpl
        implements app.evnerel.DeliveryMenuItemOptionsSubcomponent {
      /**
       * Held per dialog; every option row's presenter reports to it.
       */
      private final Provider<app.deliverymenu.DeliveryMenuItemOptionsPresenter> presenterProvider;

      private DeliveryMenuItemOptionsSubcomponentImpl(
          com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment seedInstance) {
        // Built on the first get. The dialog is its view; it also gets the screen's held selection
        // manager, a new cart item mapper, and resources both wrapped and plain.
        this.presenterProvider = DoubleCheck.provider(() ->
            new com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsPresenterImpl(
                seedInstance, orderSelectionManagerProvider.get(), cartItemMapperProvider.get(),
                new providers.ResourceProvider(resourcesProvider.get()), resourcesProvider.get()));
      }

      @Override
      public void inject(
          com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment arg0) {
        // Sets the presenter first, then the row builder provider.
        com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragmentInjector
            .setPresenter(arg0, presenterProvider.get());
        com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragmentInjector
            .setAdapterProvider(arg0, DeliveryOptionInjectorBuilder::new);
      }

      private final class DeliveryOptionInjectorBuilder
          extends app.deliveryoption.DeliveryOptionInjector.Builder {
        private com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option.DeliveryMenuItemOptionView
            seedInstance;

        @Override
        public void seedInstance(
            com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option.DeliveryMenuItemOptionView arg0) {
          this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public app.deliveryoption.DeliveryOptionInjector build() {
          // Inside this class, presenterProvider resolves to the dialog's field and not the
          // screen's, because the dialog subcomponent is the nearer enclosing class.
          Preconditions.checkBuilderRequirement(seedInstance,
              com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option.DeliveryMenuItemOptionView.class);
          // A row presenter over the seeded option view and the dialog's presenter, made per
          // build.
          Provider<app.deliveryoption.OptionPresenter> rowPresenterProvider =
              app.deliveryoption.DeliveryOptionProvidesFactory.create(
                  new app.deliveryoption.DeliveryOptionModule(),
                  app.deliveryoption.OptionPresenterImplFactory.create(
                      InstanceFactory.create(seedInstance), presenterProvider));
          return row -> com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option
              .DeliveryMenuItemOptionViewInjector.setPresenter(row, rowPresenterProvider.get());
        }
      }
    }
  }

  private final class CartActivitySubcomponentBuilder extends CartActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.cart.CartActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.cart.CartActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CartActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.cart.CartActivity.class);
      return new CartActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The delivery cart: its presenter (app/di/cart CartPresenterCard, the screen as view, the
   * shared delivery cart, the cards use cases on the cards repository, the drop-in gateway and
   * the card manager), the screen's image loader, and the injectors of its rows: each delivery
   * item row gets a CartItemPresenterImpl reporting to the presenter, each event container row a
   * FeedbackPresenterImpl.
   */
  private final class CartActivitySubcomponentImpl implements CartActivitySubcomponent {
    /**
     * One CartModule per cart activity. The CartView binding, the image loader and the item rows'
     * binding come from it.
     */
    private final app.di.cart.CartModule cartModule = new app.di.cart.CartModule();

    /**
     * Held per screen. The screen, its rows and both sheets reach it through presenterProvider.
     */
    private final Provider<app.di.cart.CartPresenterCard> cartPresenterCardProvider;

    private final Provider<app.di.cart.CartView> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private CartActivitySubcomponentImpl(com.qualafen.pelteria.ui.cart.CartActivity seedInstance) {
      // Built on the first get by calling the constructor with get() values. The activity is
      // passed twice, and the two card use cases each get a cards repository of their own.
      this.cartPresenterCardProvider = DoubleCheck.provider(() -> new app.di.cart.CartPresenterCard(
          seedInstance, deliveryOrdering().cartApiClientProvider.get(), cardApiServiceProvider.get(),
          errorMessageResolverProvider.get(), deliveryOrdering().dropInGatewayProvider.get(),
          sessionManagerProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get(),
          deliveryOrdering().cartManagerProvider.get(),
          new mapper.CartModelMapper(currencyFormatterProvider.get(),
              sharedPreferencesManagerProvider.get(), menus().dateFormatter2Provider.get()),
          new mapper.CardModelMapper(), currencyFormatterProvider.get(), remoteLoggerProvider.get(),
          sharedPreferencesManagerProvider.get(), seedInstance,
          deliveryOrdering().paymentContractProvider.get(),
          new app.cards2.GetCardsUseCase(cardsRepositoryProvider.get()),
          new app.cards2.CreateCardUseCase(cardsRepositoryProvider.get()),
          getFeatureFlagUseCaseProvider.get(), orderSessionManagerProvider.get()));
      // The CartView binding over the held card presenter.
      this.presenterProvider =
          app.di.cart.CartViewBindingFactory.create(cartModule, cartPresenterCardProvider);
      // A loader built with the activity, not the application context.
      this.imageLoaderProvider = app.di.cart.CartComponentProvider.create(cartModule,
          InstanceFactory.create(seedInstance), imageLoaderFactoryProvider);
    }

    /**
     * Two sheets, the card sheet and the location sheet. Both builders are inner and read the
     * cart's presenter.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
              .put(com.qualafen.pelteria.ui.select_card.SelectCardDialogFragment.class, (Provider)
                  (Provider<app.di.cart.SelectCardDialogFragmentSubcomponent.Builder>)
                      SelectCardDialogFragmentSubcomponentBuilder::new)
              .put(com.qualafen.pelteria.ui.select_location.SelectLocationDialogFragment.class,
                  (Provider) (Provider<app.di.cart.SelectLocationDialogFragmentSubcomponent.Builder>)
                      SelectLocationDialogFragmentSubcomponentBuilder::new)
              .build(),
          Collections.emptyMap());
    }

    /**
     * The card sheet: the screen's image loader and its presenter (app/ordersummary
     * SelectCardPresenter) reporting to the cart's presenter; a chosen card becomes the default.
     */
    private final class SelectCardDialogFragmentSubcomponentBuilder
        extends app.di.cart.SelectCardDialogFragmentSubcomponent.Builder {
      private com.qualafen.pelteria.ui.select_card.SelectCardDialogFragment seedInstance;

      @Override
      public void seedInstance(com.qualafen.pelteria.ui.select_card.SelectCardDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.di.cart.SelectCardDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance,
            com.qualafen.pelteria.ui.select_card.SelectCardDialogFragment.class);
        // Per sheet: the seeded sheet, the cart's presenter, preferences and a set-default use
        // case made per get.
        Provider<app.ordersummary.OrderSummaryPresenter> sheetPresenterProvider =
            app.ordersummary.OrderSummaryProvidesFactory.create(new app.ordersummary.OrderSummaryModule(),
                InstanceFactory.create(seedInstance), presenterProvider,
                sharedPreferencesManagerProvider,
                () -> new app.cards2.SetCardAsDefaultUseCase(cardsRepositoryProvider.get()));
        // Sets the image loader first, then the sheet presenter. The loader comes from the
        // screen's provider, which makes a new one.
        return sheet -> {
          com.qualafen.pelteria.ui.select_card.SelectCardDialogFragmentInjector.setImageLoader(sheet,
              imageLoaderProvider.get());
          com.qualafen.pelteria.ui.select_card.SelectCardDialogFragmentInjector.setPresenter(sheet,
              sheetPresenterProvider.get());
        };
      }
    }

    /** The location sheet: its presenter hands the chosen location to the cart's presenter. */
    private final class SelectLocationDialogFragmentSubcomponentBuilder
        extends app.di.cart.SelectLocationDialogFragmentSubcomponent.Builder {
      private com.qualafen.pelteria.ui.select_location.SelectLocationDialogFragment seedInstance;

      @Override
      public void seedInstance(
          com.qualafen.pelteria.ui.select_location.SelectLocationDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.di.cart.SelectLocationDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance,
            com.qualafen.pelteria.ui.select_location.SelectLocationDialogFragment.class);
        // A new LocationPresenterImpl for each injected sheet, over the cart's presenter.
        return sheet -> com.qualafen.pelteria.ui.select_location.SelectLocationDialogFragmentInjector
            .setPresenter(sheet, new locationselection.LocationPresenterImpl(sheet, presenterProvider.get()));
      }
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.cart.CartActivity arg0) {
      // The row builder providers and the loader go in first, then the fragment injector, and the
      // presenter last.
      com.qualafen.pelteria.ui.cart.CartActivityInjector.injectContainerInjectorBuilderProvider(arg0,
          CartContainerViewSubcomponentBuilder::new);
      com.qualafen.pelteria.ui.cart.CartActivityInjector.injectItemInjectorBuilderProvider(arg0,
          DeliveryItemViewSubcomponentBuilder::new);
      com.qualafen.pelteria.ui.cart.CartActivityInjector.injectImageLoader(arg0,
          imageLoaderProvider.get());
      com.qualafen.pelteria.ui.cart.CartActivityInjector.injectFragmentInjector(arg0,
          fragmentInjector());
      com.qualafen.pelteria.ui.cart.CartActivityInjector.injectPresenter(arg0,
          presenterProvider.get());
    }

    private final class DeliveryItemViewSubcomponentBuilder
        extends app.cart.item.DeliveryItemViewSubcomponent.CartContainerFactory {
      private com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemView seedInstance;

      @Override
      public void seedInstance(
          com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemView arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.cart.item.DeliveryItemViewSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance,
            com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemView.class);
        // A row presenter over the seeded row and the cart binding from the screen's CartModule.
        Provider<app.cart.item.CartItemPresenter> rowPresenterProvider =
            app.cart.item.CartItemPresenterModuleFactory.create(
                new app.cart.item.CartItemPresenterModule(), InstanceFactory.create(seedInstance),
                app.di.cart.CartBindingFactory.create(cartModule, presenterProvider));
        // Each row gets the presenter from its own build and a loader from the screen's provider.
        return row -> {
          com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemViewInjector
              .injectPresenter(row, rowPresenterProvider.get());
          com.qualafen.pelteria.ui.cart.list.view.delivery_item.DeliveryItemViewInjector
              .injectImageLoader(row, imageLoaderProvider.get());
        };
      }
    }

    private final class CartContainerViewSubcomponentBuilder extends com.qualafen.pelteria.ui.cart
        .list.view.cart_container_view.CartContainerViewSubcomponent.CartContainerViewSubcomponentBuilder {
      private com.qualafen.pelteria.ui.cart.list.view.cart_container_view.CartContainerView
          seedInstance;

      @Override
      public void seedInstance(
          com.qualafen.pelteria.ui.cart.list.view.cart_container_view.CartContainerView arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public com.qualafen.pelteria.ui.cart.list.view.cart_container_view.CartContainerViewSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance,
            com.qualafen.pelteria.ui.cart.list.view.cart_container_view.CartContainerView.class);
        // Event container rows get a FeedbackPresenterImpl over the seeded row and the cart's
        // presenter.
        Provider<app.feedback.FeedbackPresenterImpl> rowPresenterProvider =
            app.feedback.FeedbackPresenterImplFactory.create(InstanceFactory.create(seedInstance),
                presenterProvider);
        return row -> com.qualafen.pelteria.ui.cart.list.view.cart_container_view
            .CartContainerViewInjector.injectPresenter(row, rowPresenterProvider.get());
      }
    }
  }

  // ---- scan to pay ----

  private final class JalriLorActivitySubcomponentBuilder extends JalriLorActivitySubcomponent.Builder {
    private com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public JalriLorActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity.class);
      return new JalriLorActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Scan to pay: JalriLorPresenter (the screen itself as its view) through JalriLorModule, its use
   * cases over the scan-to-pay repository (app/jalrilor: Apollo data source and the REST coupons
   * API) and the cards repository.
   */
  private final class JalriLorActivitySubcomponentImpl implements JalriLorActivitySubcomponent {
    /**
     * Two modules share this simple name. This one binds the presenter; the app.jalrilor one below
     * builds the data layer.
     */
    private final com.qualafen.pelteria.scenes.scan_to_pay.JalriLorModule jalriLorModule =
        new com.qualafen.pelteria.scenes.scan_to_pay.JalriLorModule();

    private final app.jalrilor.JalriLorModule dataModule = new app.jalrilor.JalriLorModule();

    /**
     * Not held: each get builds a repository over the Apollo client and a basis made from the REST
     * Retrofit.
     */
    private final Provider<app.galsaria.JalriLorRepository> repositoryProvider;

    /**
     * Points at the same provider as cardsRepositoryProvider, cast, so each get builds a new
     * repository.
     */
    private final Provider<app.cards2.CardRepository> cardRepositoryProvider;

    private final Provider<com.qualafen.pelteria.scenes.scan_to_pay.JalriLorMvp.Presenter> presenterProvider;

    private JalriLorActivitySubcomponentImpl(
        com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity seedInstance) {
      // The activity acts as JalriLorMvp.View.
      Provider<com.qualafen.pelteria.scenes.scan_to_pay.JalriLorMvp.View> viewProvider =
          (Provider) InstanceFactory.create(seedInstance);
      // A service over the held Apollo client and a basis from the REST Retrofit, then the
      // repository over that service.
      this.repositoryProvider = app.jalrilor.ProvidesRepositoryFactory.create(dataModule,
          app.jalrilor.ProvidesServiceFactory.create(dataModule, apolloClientProvider,
              app.jalrilor.ProvidesBasisFactory.create(dataModule, restRetrofitProvider)));
      // app.cards.CardsRepository is the app.cards2.CardRepository (app/di2's binding stays out).
      this.cardRepositoryProvider = (Provider) cardsRepositoryProvider;
      // Each use case lambda builds its use case, and its repository, afresh on every get; the
      // presenter factory takes them as providers.
      Provider<com.qualafen.pelteria.scenes.scan_to_pay.JalriLorPresenter> jalriLorPresenterProvider =
          com.qualafen.pelteria.scenes.scan_to_pay.JalriLorPresenter_Factory.create(viewProvider,
              () -> new app.galsaria.CreateOrderUseCase(repositoryProvider.get()),
              () -> new app.galsaria.GetPopupOrderDetailsUseCase(repositoryProvider.get()),
              () -> new app.galsaria.SearchPopupItemUseCase(repositoryProvider.get(),
                  cardsRepositoryProvider.get(), sharedPreferencesManagerProvider.get(),
                  resourcesProvider.get()),
              () -> new app.galsaria.CalculateCartAndGetCouponsUseCase(repositoryProvider.get(),
                  cardsRepositoryProvider.get(), sharedPreferencesManagerProvider.get(),
                  resourcesProvider.get(), orderSessionManagerProvider.get()),
              orderSessionManagerProvider, deviceInfoProvider,
              () -> new app.cards2.GetCardsUseCase(cardRepositoryProvider.get()),
              () -> new app.cards2.DeleteCardUseCase(cardRepositoryProvider.get()),
              () -> new app.cards2.SetCardAsDefaultUseCase(cardRepositoryProvider.get()),
              resourcesProvider, sharedPreferencesManagerProvider,
              () -> new app.cards2.CreateCardUseCase(cardRepositoryProvider.get()),
              getFeatureFlagUseCaseProvider, dateFormatterProvider,
              () -> new app.galsaria.GetCafeEventForLocationUseCase(repositoryProvider.get()),
              errorMessageResolverProvider);
      // The module binds JalriLorPresenter to the JalriLorMvp.Presenter type the activity holds.
      this.presenterProvider = com.qualafen.pelteria.scenes.scan_to_pay
          .JalriLorModule_ProvidePresenterFactory.create(jalriLorModule, jalriLorPresenterProvider);
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity arg0) {
      // Set through JalriLorActivity_MembersInjector.
      com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity_MembersInjector
          .injectJalriLorPresenter(arg0, presenterProvider.get());
    }
  }

  // ---- orders and feedback ----

  private final class OrderDetailsActivitySubcomponentBuilder extends OrderDetailsActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.order_details.OrderDetailsActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.order_details.OrderDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OrderDetailsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.order_details.OrderDetailsActivity.class);
      return new OrderDetailsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * An order's details (delivery and pop-up orders by GraphQL details query, mobile orders by their
   * own query), one presenter per screen; the rows' presenters report to it.
   */
  private final class OrderDetailsActivitySubcomponentImpl implements OrderDetailsActivitySubcomponent {
    /**
     * One OrderModule per screen; the presenter binding and the order repository come from it.
     */
    private final app.orders.OrderModule orderModule = new app.orders.OrderModule();

    private final Provider<app.orders.OrderDetailsView> presenterProvider;

    private OrderDetailsActivitySubcomponentImpl(com.qualafen.pelteria.ui.order_details.OrderDetailsActivity seedInstance) {
      // A new date formatter per get, local to this screen.
      Provider<app.datetime2.DateFormatter> dateFormatter2Provider = () -> new app.datetime2.ResourceDateFormatter(resourcesProvider.get());
      // The mobile order's cancellation (its id and lock version) through the Apollo data source.
      Provider<app.presenter.CancelMobileOrderUseCase> cancelMobileOrderProvider = () -> new app.presenter.CancelMobileOrderUseCase(
          new app.presenter.MobileOrdersRepository() {
            // cancelOrder is a Kotlin suspend function as seen from Java: the Continuation is its
            // last parameter and the result comes back as Object.
            @Override
            public Object cancelOrder(String requestId, String version, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
              // A new repository over a new Apollo data source on each call, both on the held
              // Apollo client. The request id, version and continuation pass straight through.
              return new app.di.module.MobileOrdersRepository(new app.datasource.MobileOrdersApolloDataSource(apolloClientProvider.get()))
                  .cancelMobileOrder(requestId, version, continuation);
            }
          });
      // Held. Its inputs include the details query service, the mobile details service, the
      // mapper, the order repository, a share intent factory over this activity, the pop-up cart
      // API from the Menus holder and the cancel use case.
      this.presenterProvider = DoubleCheck.provider(app.orders.OrderDetailsViewProvider.create(orderModule,
          app.orders.OrderDetailsPresenterFactory.create((Provider) InstanceFactory.create(seedInstance),
              com.qualafen.pelteria.data.api.graph_ql.service.get_order_details.GetOrderDetailsGraphQLService_Factory
                  .create(authenticatedGraphQLServiceProvider, requestLoggerProvider),
              mobileOrderDetailsServiceProvider,
              app.cart.di.OrderDetailsMapperFactory.create(dateFormatter2Provider, currencyFormatterProvider,
                  environmentOverridesProvider, resourcesProvider, dateTimeParserProvider),
              app.orders.OrderRepositoryProvider.create(orderModule, app.cart.di.ItemFactory.create(dateFormatter2Provider,
                  currencyFormatterProvider, resourcesProvider, environmentOverridesProvider)),
              errorMessageResolverProvider, resourcesProvider, deviceInfoProvider,
              () -> new app.context.ShareIntentFactoryImpl(seedInstance), analyticsTrackerProvider, remoteLoggerProvider,
              menus().cartApiProvider, ecommerceAnalyticsProvider, cancelMobileOrderProvider,
              sharedPreferencesManagerProvider)));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.order_details.OrderDetailsActivity arg0) {
      // Sets the presenter and a fragment injector over the component-wide map, then one builder
      // object per row kind; each object serves every row of its kind.
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectPresenter(arg0, presenterProvider.get());
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectFragmentInjector(arg0, fragmentInjector());
      // Each build makes a presenter factory for the row seeded last, and the injector sets that
      // presenter through RestaurantDetailsModule.
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectRestaurantDetailsBuilder(arg0, new app.di.restaurant.CartComponent.RestaurantDetailsBuilder() {
        private com.qualafen.pelteria.ui.order_details.list.view.restaurant_details.RestaurantDetailsItemView row;

        @Override
        public void seedInstance(com.qualafen.pelteria.ui.order_details.list.view.restaurant_details.RestaurantDetailsItemView view) {
          this.row = Preconditions.checkNotNull(view);
        }

        @Override
        public app.di.restaurant.CartComponent build() {
          // The row is the view and the details presenter the parent.
          app.di.restaurant.RestaurantDetailsPresenterFactory factory = app.di.restaurant.RestaurantDetailsPresenterFactory.create(
              (Provider) InstanceFactory.create(row), presenterProvider);
          return view -> com.qualafen.pelteria.ui.order_details.list.view.restaurant_details.RestaurantDetailsItemViewInjector.setPresenter(view,
              app.di.restaurant.RestaurantDetailsModule_ProvidePresenterFactory.providePresenter(new app.di.restaurant.RestaurantDetailsModule(), factory.get()));
        }
      });
      // Points-earned rows have the same shape: a presenter over the seeded row and the details
      // presenter.
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectPointsEarnedBuilder(arg0, new app.points.PointsEarnedItemSubcomponent.PointsEarnedItemSubcomponentBuilder() {
        private com.qualafen.pelteria.ui.order_details.list.view.points_earned.PointsEarnedItemView row;

        @Override
        public void seedInstance(com.qualafen.pelteria.ui.order_details.list.view.points_earned.PointsEarnedItemView view) {
          this.row = Preconditions.checkNotNull(view);
        }

        @Override
        public app.points.PointsEarnedItemSubcomponent build() {
          app.points.PointsEarnedPresenterFactory factory = app.points.PointsEarnedPresenterFactory.create(
              (Provider) InstanceFactory.create(row), presenterProvider);
          return view -> com.qualafen.pelteria.ui.order_details.list.view.points_earned.PointsEarnedItemViewHelper.injectPresenter(view,
              app.points.PointsEarnedProviderFactory.providePresenter(new app.points.PointsEarnedModule(), factory.get()));
        }
      });
      // Footer rows get a presenter over the seeded row, the details presenter, resources, the
      // order session and both analytics objects.
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectFooterBuilder(arg0, new app.orderdetails.footer.OrderDetailsFooterItemViewSubcomponent.Builder() {
        private com.qualafen.pelteria.ui.order_details.list.view.footer.OrderDetailsFooterItemView row;

        @Override
        public void seedInstance(com.qualafen.pelteria.ui.order_details.list.view.footer.OrderDetailsFooterItemView view) {
          this.row = Preconditions.checkNotNull(view);
        }

        @Override
        public app.orderdetails.footer.OrderDetailsFooterItemViewSubcomponent build() {
          app.orderdetails.footer.OrderDetailsFooterPresenterImpl_Factory factory = app.orderdetails.footer.OrderDetailsFooterPresenterImpl_Factory.create(
              (Provider) InstanceFactory.create(row), presenterProvider, resourcesProvider, orderSessionManagerProvider,
              analyticsTrackerProvider, ecommerceAnalyticsProvider);
          return view -> com.qualafen.pelteria.ui.order_details.list.view.footer.OrderDetailsFooterPresenterInjector.injectPresenter(view,
              app.orderdetails.footer.OrderDetailsFooterModule_ProvidePresenterFactory.providePresenterProxy(
                  new app.orderdetails.footer.OrderDetailsFooterModule(), factory.get()));
        }
      });
      // Each order item row shows what its presenter is handed.
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectRestaurantContainerBuilder(arg0, new orderitemdetail.FeedbackComponent.RestaurantContainerBuilder() {
        // The seed is ignored; the injector works only with the view it is given.
        @Override
        public void seedInstance(com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.order_item.OrderItemDetailView view) {
        }

        @Override
        public orderitemdetail.FeedbackComponent build() {
          return view -> com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.order_item.OrderItemDetailPresenterInjector.injectPresenter(view, view::showItem);
        }
      });
      // Pricing lines get a new adapter around a new handler for the injected view.
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectPricingLineItemBuilder(arg0, new dispatch.PricingLineItemInjector.Builder() {
        @Override
        public void seedInstance(com.qualafen.pelteria.ui.order_details.list.view.pricing_container.list.view.PricingLineItemView view) {
        }

        @Override
        public dispatch.PricingLineItemInjector build() {
          return view -> com.qualafen.pelteria.ui.order_details.list.view.pricing_container.list.view.PricingLineItemPresenterInjector.setPresenter(view,
              dispatch.AdapterProvider.provideAdapter(new dispatch.DispatchAdapter(), new dispatch.DispatchHandler(view)));
        }
      });
      // Payment lines get a presenter per view, built from the injected view alone.
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectPaymentDetailBuilder(arg0, new app.paymentdetail.PaymentDetailInjector.Builder() {
        @Override
        public void seedInstance(com.qualafen.pelteria.ui.order_details.list.view.payment.list.view.PaymentDetailItemView view) {
        }

        @Override
        public app.paymentdetail.PaymentDetailInjector build() {
          return view -> com.qualafen.pelteria.ui.order_details.list.view.payment.list.view.PaymentDetailItemViewHelper.injectPresenter(view,
              app.paymentdetail.PaymentDetailProvidesFactory.providePresenter(new app.paymentdetail.PaymentDetailModule(),
                  app.paymentdetail.PaymentDetailPresenterImplFactory.create((Provider) InstanceFactory.create(view)).get()));
        }
      });
      // The mobile order header gets a presenter over the injected view and resources.
      com.qualafen.pelteria.ui.order_details.OrderDetailsActivityInjector.injectMobileHeaderBuilder(arg0, new mobileheader.MobileOrderDetailsHeaderSubcomponent.MobileHeaderBuilder() {
        @Override
        public void seedInstance(com.qualafen.pelteria.ui.order_details.list.view.mobile_order_details_header.MobileOrderDetailsHeaderView view) {
        }

        @Override
        public mobileheader.MobileOrderDetailsHeaderSubcomponent build() {
          return view -> app.di.orderdetails.OrderDetailsHeaderInjector.injectPresenter(view,
              app.di.orderdetails.HeaderPresenterProvider.provideHeaderPresenter(new app.di.orderdetails.HeaderModule(),
                  app.di.orderdetails.HeaderDataProvider.create((Provider) InstanceFactory.create(view), resourcesProvider).get()));
        }
      });
    }
  }

  private final class OrderHistoryFragmentSubcomponentBuilder extends app.orderhistory.OrderHistoryInjector.Builder {
    private com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.orderhistory.OrderHistoryInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment.class);
      return new OrderHistoryFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The Orders tab (hosted by Home, whose presenter is its parent): the paged history of the user's
   * activities (GetUserActivities, mapped by ActivitiesMapper) and its rows, whose presenters report
   * to the tab's one presenter.
   */
  private final class OrderHistoryFragmentSubcomponentImpl implements app.orderhistory.OrderHistoryInjector {
    /**
     * One module per Orders tab fragment. The disposables, a presenter input and the user data
     * binding come from it.
     */
    private final app.di.orders.OrderHistoryModule orderHistoryModule = new app.di.orders.OrderHistoryModule();

    /**
     * Held per fragment, so the presenter and the paging footer's retry reach the same user data
     * provider.
     */
    private final Provider<userdata.UserDataProvider> userDataProvider;

    private final Provider<app.di.orders.OrderHistoryPresenter> presenterProvider;

    private OrderHistoryFragmentSubcomponentImpl(com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment seedInstance) {
      this.userDataProvider = DoubleCheck.provider(app.di.orders.CartServiceFactory.create(orderHistoryModule,
          userdata.UserDataProviderImpl_Factory.create(getUserGraphQLServiceProvider, orderSessionManagerProvider,
              mappers.UserMapper::new, () -> null,
              activities.ActivitiesMapperFactory.create(graphQlGsonProvider, dateFormatterProvider, currencyFormatterProvider,
                  orderSessionManagerProvider, phoneVerifierProvider, resourcesProvider, remoteLoggerProvider,
                  dateTimeParserProvider),
              sharedPreferencesManagerProvider)));
      // The held presenter. The fragment is its view and Home's presenter its parent; it also
      // takes the held user data, the feedback contract, enrolment, the pop-up cart API from the
      // Menus holder and analytics.
      this.presenterProvider = DoubleCheck.provider(app.di.orders.OrderHistoryItemsFactory.create(orderHistoryModule,
          app.di.orders.OrderHistoryViewModelFactory.create((Provider) InstanceFactory.create(seedInstance),
              () -> homeParentPresenter(seedInstance), userDataProvider, phoneVerifierProvider, miriVanContractProvider,
              orderSessionManagerProvider, enrollmentManagerProvider, menus().cartApiProvider,
              app.di.orders.OrderHistoryProviderFactory.create(orderHistoryModule), analyticsTrackerProvider,
              resourcesProvider, remoteLoggerProvider)));
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment arg0) {
      // Sets the disposables, then the presenter, the paging footer and four row builder
      // providers. Each provider makes a new builder per row.
      app.di.orders.OrderHistoryFragmentInjector.injectDisposables(arg0, app.di.orders.OrderHistoryProviderFactory.provideDisposables(orderHistoryModule));
      app.di.orders.OrderHistoryFragmentInjector.injectPresenter(arg0, presenterProvider.get());
      app.di.orders.OrderHistoryFragmentInjector.injectPagingSubcomponentBuilderProvider(arg0, () -> new paging.PagingSubcomponent.Builder() {
        @Override
        public void seedInstance(com.qualafen.pelteria.view.list.paging.PagingProgressView view) {
        }

        /** The footer's retry loads the history again, from the list's current source. */
        @Override
        public paging.PagingSubcomponent build() {
          // A new anonymous presenter per footer: showError does nothing, and retry goes to the
          // held user data provider.
          return view -> com.qualafen.pelteria.view.list.paging.PagingProgressViewInjector.setPresenter(view, new paging.PagingPresenter() {
            @Override
            public void showError() {
            }

            @Override
            public void retry() {
              userDataProvider.get().refresh();
            }
          });
        }
      });
      app.di.orders.OrderHistoryFragmentInjector.injectPopupOrderItemSubcomponentBuilderProvider(arg0, () -> new app.di.popup_order.PopupOrderHistoryItemSubcomponent.Builder() {
        private com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.popup_order.PopupOrderHistoryItemView row;

        @Override
        public void seedInstance(com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.popup_order.PopupOrderHistoryItemView view) {
          this.row = Preconditions.checkNotNull(view);
        }

        @Override
        public app.di.popup_order.PopupOrderHistoryItemSubcomponent build() {
          // The pop-up order row presenter is built over the seeded row and the tab's presenter.
          app.di.popup_order.ItemPresenterFactory factory = app.di.popup_order.ItemPresenterFactory.create(
              (Provider) InstanceFactory.create(row), presenterProvider);
          return view -> com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.popup_order.PopupOrderHistoryItemPresenterBinder.setPresenter(view,
              app.di.popup_order.PresenterModuleProvider.providePresenter(new app.di.popup_order.PresenterModule(), factory.get()));
        }
      });
      app.di.orders.OrderHistoryFragmentInjector.injectDeliveryOrderItemSubcomponentBuilderProvider(arg0, () -> new app.delivery.di.DeliveryOrderHistoryItemInjector.Builder() {
        private com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.delivery_order.DeliveryOrderHistoryItemView row;

        @Override
        public void seedInstance(com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.delivery_order.DeliveryOrderHistoryItemView view) {
          this.row = Preconditions.checkNotNull(view);
        }

        @Override
        public app.delivery.di.DeliveryOrderHistoryItemInjector build() {
          // Delivery order rows have the same shape, through app.delivery.di.
          app.delivery.di.ItemBinderFactory factory = app.delivery.di.ItemBinderFactory.create(
              (Provider) InstanceFactory.create(row), presenterProvider);
          return view -> com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.delivery_order.DeliveryOrderHistoryItemPresenterBinder.setPresenter(view,
              app.delivery.di.ProvidesBinderFactory.provideItem(new app.delivery.di.PassThroughProvider(), factory.get()));
        }
      });
      app.di.orders.OrderHistoryFragmentInjector.injectRewardsPointsChangeItemSubcomponentBuilderProvider(arg0, () -> new app.rewards.RewardsPointsChangeItemInjector.Builder() {
        private com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_points_change.RewardsPointsChangeItemView row;

        @Override
        public void seedInstance(com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_points_change.RewardsPointsChangeItemView view) {
          this.row = Preconditions.checkNotNull(view);
        }

        @Override
        public app.rewards.RewardsPointsChangeItemInjector build() {
          // The points-change row presenter takes only the seeded row.
          app.rewards.ItemEventRouterFactory factory = app.rewards.ItemEventRouterFactory.create((Provider) InstanceFactory.create(row));
          return view -> com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_points_change.RewardsPointsChangePresenterInjector.injectPresenter(view,
              app.rewards.ViewPresenterProvider.provideHandler(new app.rewards.ViewModule(), factory.get()));
        }
      });
      app.di.orders.OrderHistoryFragmentInjector.injectRewardsPhoneNumberSubcomponentBuilderProvider(arg0, () -> new app.di.rewards.RewardsPhoneNumberSubcomponent.Builder() {
        private com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_phone_number.RewardsPhoneNumberItemView row;

        @Override
        public void seedInstance(com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_phone_number.RewardsPhoneNumberItemView view) {
          this.row = Preconditions.checkNotNull(view);
        }

        @Override
        public app.di.rewards.RewardsPhoneNumberSubcomponent build() {
          // The phone number row presenter is built over the seeded row, the tab's presenter and
          // resources.
          app.di.rewards.RewardsPhoneNumberItemFactory factory = app.di.rewards.RewardsPhoneNumberItemFactory.create(
              (Provider) InstanceFactory.create(row), presenterProvider, resourcesProvider);
          return view -> app.di.rewards.RewardsPhoneNumberItemViewInjector.injectPresenter(view,
              app.di.rewards.RewardsPhoneNumberPresenterProvider.provideRewardsPhoneNumberPresenter(new app.di.rewards.RewardsPhoneNumberModule(), factory.get()));
        }
      });
    }
  }

  /**
   * The feedback sequence the app holds once (app/di AppModule's MiriVanContract), Home's: its
   * orders tab fetches it and MiriVanActivity steps through the same one.
   */
  private final Provider<app.mirivan.MiriVanContract> miriVanContractProvider = () -> home().miriVanProvider.get();

  private final class MiriVanActivitySubcomponentBuilder extends MiriVanActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MiriVanActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity.class);
      return new MiriVanActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The feedback screen's presenter (one per screen, shared with its step fragments as their
   * navigator) and the injector of the step fragments its pager shows.
   */
  private final class MiriVanActivitySubcomponentImpl implements MiriVanActivitySubcomponent {
    private final Provider<app.di.popup_feedback.MiriVanView> miriVanViewProvider;

    private MiriVanActivitySubcomponentImpl(com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity seedInstance) {
      // Held per feedback screen, built over the activity, error messages, resources, the shared
      // feedback contract, analytics and the logger.
      Provider<com.qualafen.pelteria.ui.popup_feedback.MiriVanPresenter> presenterProvider =
          DoubleCheck.provider(app.di.popup_feedback.MiriVanProviderFactory.create(
              (Provider) InstanceFactory.create(seedInstance), errorMessageResolverProvider,
              resourcesProvider, miriVanContractProvider, analyticsTrackerProvider,
              remoteLoggerProvider));
      // Not held, but each get builds it over the held presenter.
      this.miriVanViewProvider = app.di.popup_feedback.MiriVanModuleProvider.create(
          new app.di.popup_feedback.MiriVanModule(), presenterProvider);
    }

    /**
     * Three step fragments. Their builders are inner and read this screen's presenter binding.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> stepFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
              .put(com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item.RateOrderItemFragment.class,
                  (Provider) (Provider<app.di.popup_feedback.RateOrderItemSubcomponent.Builder>) RateOrderItemSubcomponentBuilder::new)
              .put(com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.FeedbackFactorsFragment.class,
                  (Provider) (Provider<app.di.popup_feedback.FeedbackFactorsSubcomponent.Builder>) FeedbackFactorsSubcomponentBuilder::new)
              .put(com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperienceFragment.class,
                  (Provider) (Provider<app.di.popup_feedback.OverallExperienceSubcomponent.Builder>) OverallExperienceSubcomponentBuilder::new)
              .build(),
          Collections.emptyMap());
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity arg0) {
      // The step injector is set before the presenter.
      com.qualafen.pelteria.ui.popup_feedback.MiriVanActivityInjector.setFragmentInjector(arg0, stepFragmentInjector());
      com.qualafen.pelteria.ui.popup_feedback.MiriVanActivityInjector.setPresenter(arg0, miriVanViewProvider.get());
    }

    private final class RateOrderItemSubcomponentBuilder extends app.di.popup_feedback.RateOrderItemSubcomponent.Builder {
      private com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item.RateOrderItemFragment seedInstance;

      @Override
      public void seedInstance(com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item.RateOrderItemFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.di.popup_feedback.RateOrderItemSubcomponent build() {
        // A local copy of the seed for the lambda below.
        com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item.RateOrderItemFragment fragment = seedInstance;
        // A new presenter per injected step fragment, built from the seeded fragment, the screen's
        // binding, the shared contract and resources.
        return arg0 -> com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item.RateOrderItemFragmentInjector.setPresenter(arg0,
            new com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item.RateOrderItemPresenter(fragment,
                miriVanViewProvider.get(), miriVanContractProvider.get(), resourcesProvider.get()));
      }
    }

    private final class OverallExperienceSubcomponentBuilder extends app.di.popup_feedback.OverallExperienceSubcomponent.Builder {
      private com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperienceFragment seedInstance;

      @Override
      public void seedInstance(com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperienceFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public app.di.popup_feedback.OverallExperienceSubcomponent build() {
        // The overall-experience presenter, made per get over the seeded fragment, the screen's
        // binding, the contract and resources.
        Provider<com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperiencePresenter> presenterProvider =
            app.di.feedback.OverallExperienceFragmentFactory.create((Provider) InstanceFactory.create(seedInstance),
                miriVanViewProvider, miriVanContractProvider, resourcesProvider);
        return arg0 -> com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperienceFragmentInjector.setPresenter(arg0,
            presenterProvider.get());
      }
    }

    private final class FeedbackFactorsSubcomponentBuilder extends app.di.popup_feedback.FeedbackFactorsSubcomponent.Builder {
      private com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.FeedbackFactorsFragment seedInstance;

      @Override
      public void seedInstance(com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.FeedbackFactorsFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      /** One presenter for the fragment; each option row's presenter reports to it. */
      @Override
      public app.di.popup_feedback.FeedbackFactorsSubcomponent build() {
        Provider<feedbackfactors.FeedbackFactorsPresenterInterface> presenterProvider = DoubleCheck.provider(
            () -> new com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.FeedbackFactorsPresenter(seedInstance,
                miriVanViewProvider.get(), miriVanContractProvider.get(), resourcesProvider.get()));
        // A new row builder per get. Each one builds a FeedbackPresenterImpl over its seeded
        // layout and the fragment's held presenter.
        Provider<feedback2.ReviewOptionLayoutSubcomponent.Builder> optionProvider = () -> new feedback2.ReviewOptionLayoutSubcomponent.Builder() {
          private com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.views.ReviewOptionLayout layout;

          @Override
          public void seedInstance(com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.views.ReviewOptionLayout arg0) {
            this.layout = Preconditions.checkNotNull(arg0);
          }

          @Override
          public feedback2.ReviewOptionLayoutSubcomponent build() {
            feedback2.FeedbackPresenterImpl_Factory factory = feedback2.FeedbackPresenterImpl_Factory.create(
                (Provider) InstanceFactory.create(layout), presenterProvider);
            return arg0 -> com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.views.ReviewOptionLayoutInjector
                .setPresenter(arg0, factory.get());
          }
        };
        // Sets the adapter provider first, then the held presenter.
        return arg0 -> {
          com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.FeedbackFactorsFragmentInjector.injectAdapterProvider(arg0, optionProvider);
          com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.FeedbackFactorsFragmentInjector.injectPresenter(arg0, presenterProvider.get());
        };
      }
    }
  }

  /** Home's thank-you dialog after feedback: its presenter reads what to show from its arguments. */
  private final class CompletionFeedbackDialogFragmentInjectorFactory
      implements AndroidInjector.Factory<com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragment> {
    /**
     * A plain AndroidInjector.Factory, not a builder. create's argument is unused, and the
     * injector builds a new presenter from the fragment it injects.
     */
    @Override
    public AndroidInjector<com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragment> create(
        com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragment instance) {
      return arg0 -> com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragmentInjector
          .injectPresenter(arg0, new com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackPresenter(arg0));
    }
  }

  // ---- discounts ----

  private final class PopupCouponActivitySubcomponentBuilder extends PopupCouponActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.coupon.PopupCouponActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.coupon.PopupCouponActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PopupCouponActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.coupon.PopupCouponActivity.class);
      return new PopupCouponActivitySubcomponentImpl(seedInstance);
    }
  }

  /** The coupon pop-up's presenter (coupon/popup, PopupCouponModule) with its close timer. */
  private final class PopupCouponActivitySubcomponentImpl implements PopupCouponActivitySubcomponent {
    /**
     * One module per coupon pop-up; the presenter binding and the close timer come from it.
     */
    private final coupon.popup.PopupCouponModule popupCouponModule = new coupon.popup.PopupCouponModule();

    private final Provider<coupon.popup.CouponPopupPresenter> presenterProvider;

    private PopupCouponActivitySubcomponentImpl(com.qualafen.pelteria.ui.coupon.PopupCouponActivity seedInstance) {
      // A presenter per get, built from the activity, date formatting, resources, the coupon
      // client, analytics, error messages, device info, the coupon manager, the validator and the
      // module's timer.
      this.presenterProvider = coupon.popup.PopupCouponPresenterFactory.create(popupCouponModule,
          coupon.popup.CouponPopupPresenterFactory.create((Provider) InstanceFactory.create(seedInstance),
              dateFormatterProvider, resourcesProvider, couponApiClientProvider, analyticsTrackerProvider,
              errorMessageResolverProvider, deviceInfoProvider, couponManagerProvider,
              responseValidatorProvider, coupon.popup.PopupCouponTimerFactory.create(popupCouponModule)));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.coupon.PopupCouponActivity arg0) {
      com.qualafen.pelteria.ui.coupon.PopupCouponActivityInjector.injectPresenter(arg0, presenterProvider.get());
    }
  }

  private final class QRPopupCouponActivitySubcomponentBuilder extends QRPopupCouponActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public QRPopupCouponActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity.class);
      return new QRPopupCouponActivitySubcomponentImpl(seedInstance);
    }
  }

  /** The QR coupon's presenter (evlavel, EvlaVelModule). */
  private final class QRPopupCouponActivitySubcomponentImpl implements QRPopupCouponActivitySubcomponent {
    private final Provider<evlavel.EvlaVelPresenter> presenterProvider;

    private QRPopupCouponActivitySubcomponentImpl(com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity seedInstance) {
      // The activity is the view, with date formatting, analytics and resources.
      this.presenterProvider = evlavel.EvlaVelModule_ProvidePresenterFactory.create(new evlavel.EvlaVelModule(),
          evlavel.EvlaVelPresenterImplFactory.create((Provider) InstanceFactory.create(seedInstance),
              dateFormatterProvider, analyticsTrackerProvider, resourcesProvider));
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity arg0) {
      com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivityInjector.injectPresenter(arg0, presenterProvider.get());
    }
  }

  private final class PopupRewardsInfoActivitySubcomponentBuilder extends PopupRewardsInfoActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PopupRewardsInfoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity.class);
      // A local copy of the seed. The returned injector builds the presenter over this copy, not
      // over its own argument.
      com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity activity = seedInstance;
      return arg0 -> com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoInjector.injectPresenter(arg0,
          new rewardsinfo.PopupRewardsInfoPresenterImpl(activity));
    }
  }

  private final class SubsidyIntroActivitySubcomponentBuilder extends SubsidyIntroActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SubsidyIntroActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity.class);
      // Same shape: a presenter over the seeded activity and the preferences manager.
      com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity activity = seedInstance;
      return arg0 -> com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroInjector.injectPresenter(arg0,
          new subsidy.SubsidyIntroPresenterImpl(activity, sharedPreferencesManagerProvider.get()));
    }
  }

  private final class DiscountsPagerFragmentSubcomponentBuilder extends app.di.discounts2.DiscountsPagerFragmentSubcomponent.Builder {
    private com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragment seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.di.discounts2.DiscountsPagerFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragment.class);
      return new DiscountsPagerFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * The discounts tab (hosted by Home, whose presenter is its parent) and its three pages, which
   * report to the pager's one presenter: rewards, coupons and subsidy, with their rows.
   */
  private final class DiscountsPagerFragmentSubcomponentImpl implements app.di.discounts2.DiscountsPagerFragmentSubcomponent {
    /**
     * Declared before the disposables field, so that field's initializer already sees the module.
     */
    private final app.di.discounts.DiscountsPagerModule discountsPagerModule = new app.di.discounts.DiscountsPagerModule();

    /**
     * The subcomponent does not hold this. Each get asks the module, and the pager, its presenter
     * and each page ask separately.
     */
    private final Provider<io.reactivex.rxjava3.disposables.CompositeDisposable> disposablesProvider =
        app.di.discounts.DiscountsModuleProvideFactory.create(discountsPagerModule);

    private final Provider<app.di.discounts.DiscountsPagerPresenter> pagerPresenterProvider;

    private DiscountsPagerFragmentSubcomponentImpl(com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragment seedInstance) {
      // Home's presenter, looked up when the pager presenter is first built.
      Provider<app.coupons.CouponsView> parentProvider = () -> homeParentPresenter(seedInstance);
      // Its inputs are the fragment as view, the parent, the disposables, a page container mapper
      // made per get, the session manager, subsidy, coupons, analytics and the logger.
      this.pagerPresenterProvider = DoubleCheck.provider(app.di.discounts.DiscountsPresenterProvideFactory.create(
          discountsPagerModule, app.di.discounts.DiscountsPresenterFactory.create((Provider) InstanceFactory.create(seedInstance),
              parentProvider, disposablesProvider,
              app.di.discounts.DiscountsInputProvideFactory.create(discountsPagerModule,
                  () -> new app.resources.DiscountPageContainerMapper(resourcesProvider.get())),
              sessionManagerProvider, subsidyPresenterProvider, couponManagerProvider, analyticsTrackerProvider,
              remoteLoggerProvider)));
    }

    /**
     * The three page classes that RewardsPagerAdapter creates. Each builder is inner and reads
     * this pager's presenter.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> pageInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
              .put(app.di.module2.CouponsFragment.class, (Provider) (Provider<app.di.discounts.DiscountsFragmentBinding.Builder>) CouponsFragmentSubcomponentBuilder::new)
              .put(app.rewards.presenter.RewardsFragment.class, (Provider) (Provider<app.di.discounts.RiderFragmentBinding.Builder>) RewardsFragmentSubcomponentBuilder::new)
              .put(subsidy.SubsidyFragment.class, (Provider) (Provider<app.di.discounts.ViewBinding.Builder>) SubsidyFragmentSubcomponentBuilder::new)
              .build(),
          Collections.emptyMap());
    }

    @Override
    public void inject(com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragment arg0) {
      // Sets the disposables, then the page injector, then the held presenter.
      app.di.discounts.DiscountsPagerMembersInjector.injectDisposables(arg0, disposablesProvider.get());
      app.di.discounts.DiscountsPagerMembersInjector.injectAndroidInjector(arg0, pageInjector());
      app.di.discounts.DiscountsPagerMembersInjector.injectPresenter(arg0, pagerPresenterProvider.get());
    }

    /** The phone/e-mail verification banner of a page: its presenter reports to the page's. */
    private Provider<com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent.Builder> verificationBanner(
        Provider<? extends ui.banner.presenters.BannerListener> listener, Provider<app.verify.VerifyPresenter> verifyPresenter) {
      // A new banner builder per get. Its build makes a presenter over the seeded banner, the
      // page's verify strategy, the listener and the phone verifier.
      return () -> new com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent.Builder() {
        private com.qualafen.pelteria.ui.verification.VerificationTextView view;

        @Override
        public void seedInstance(com.qualafen.pelteria.ui.verification.VerificationTextView arg0) {
          this.view = Preconditions.checkNotNull(arg0);
        }

        @Override
        public com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent build() {
          // The raw casts let the seeded view and the listener provider stand as the types the
          // banner presenter factory declares.
          Provider<ui.banner.presenters.BannerPresenter> presenter = ui.banner.presenters.BannerPresenterModuleProvidesFactory.create(
              new ui.banner.presenters.BannerPresenterModule(), ui.banner.presenters.BannerPresenterImpl_Factory.create(
                  (Provider) InstanceFactory.create(view), verifyPresenter, (Provider) listener, phoneVerifierProvider));
          return arg0 -> com.qualafen.pelteria.ui.verification.VerificationTextViewInjector.injectPresenter(arg0, presenter.get());
        }
      };
    }

    private final class CouponsFragmentSubcomponentBuilder extends app.di.discounts.DiscountsFragmentBinding.Builder {
      private app.di.module2.CouponsFragment seedInstance;

      @Override
      public void seedInstance(app.di.module2.CouponsFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      /** The coupons page: its presenter (CouponsModule) is also each coupon tile's click listener. */
      @Override
      public app.di.discounts.DiscountsFragmentBinding build() {
        // One CouponsModule per page build, shared by the presenter and its module input.
        app.di.module2.CouponsModule couponsModule = new app.di.module2.CouponsModule();
        // Held per coupons page, with the page as view, the pager presenter, the coupon manager,
        // the session manager, analytics, the disposables and the logger.
        Provider<app.di.module2.CouponsPresenter> presenterProvider = DoubleCheck.provider(
            app.di.module2.ProvidesTypeFactory.create(couponsModule, app.di.module2.ServiceComponentFactory.create(
                (Provider) InstanceFactory.create(seedInstance), pagerPresenterProvider, resourcesProvider,
                couponManagerProvider, sessionManagerProvider, analyticsTrackerProvider,
                app.di.module2.ModuleProvidesFactory.create(couponsModule), disposablesProvider, remoteLoggerProvider)));
        // A new tile builder per tile. seedInstance keeps nothing, so the injector relies only on
        // the page's presenter.
        Provider<coupons.CouponViewSubcomponent.Builder> tileProvider = () -> new coupons.CouponViewSubcomponent.Builder() {
          @Override
          public void seedInstance(com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.list.view.CouponView arg0) {
            Preconditions.checkNotNull(arg0);
          }

          @Override
          public coupons.CouponViewSubcomponent build() {
            return arg0 -> com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.list.view.CouponViewInjector
                .injectClickListener(arg0, presenterProvider.get());
          }
        };
        // Sets the tile builder provider, then the disposables, then the presenter.
        return arg0 -> {
          app.di.module2.FieldInjectors.injectCouponSubcomponentBuilderProvider(arg0, tileProvider);
          app.di.module2.FieldInjectors.injectDisposables(arg0, disposablesProvider.get());
          app.di.module2.FieldInjectors.injectPresenter(arg0, presenterProvider.get());
        };
      }
    }

    private final class SubsidyFragmentSubcomponentBuilder extends app.di.discounts.ViewBinding.Builder {
      private subsidy.SubsidyFragment seedInstance;

      @Override
      public void seedInstance(subsidy.SubsidyFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      /** The subsidy page (SubsidyModule) with its e-mail verification banner. */
      @Override
      public app.di.discounts.ViewBinding build() {
        // One SubsidyModule per page build. The presenter and the banner's verify strategy both
        // come from it.
        subsidy.SubsidyModule subsidyModule = new subsidy.SubsidyModule();
        // The held subsidy page presenter; the user repository goes in raw.
        Provider<subsidy.SubsidyPresenter> presenterProvider = DoubleCheck.provider(
            subsidy.VerificationModuleProvidesFactory.create(subsidyModule, subsidy.VerificationViewModelFactory.create(
                (Provider) InstanceFactory.create(seedInstance), pagerPresenterProvider, resourcesProvider,
                subsidyPresenterProvider, (Provider) userRepositoryImplProvider, phoneVerifierProvider,
                shortcutActionsProvider, sharedPreferencesManagerProvider, disposablesProvider, remoteLoggerProvider,
                ecommerceAnalyticsProvider)));
        // The banner's listener is this page's presenter, and it verifies by e-mail.
        Provider<com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent.Builder> banner = verificationBanner(
            presenterProvider, subsidy.ServiceProvidesFactory.create(subsidyModule,
                app.verify.EmailVerifyPresenterFactory.create(phoneVerifierProvider, subsidyPresenterProvider, resourcesProvider)));
        return arg0 -> {
          subsidy.VerificationInjector.injectDisposables(arg0, disposablesProvider.get());
          subsidy.VerificationInjector.injectPresenter(arg0, presenterProvider.get());
          subsidy.VerificationInjector.injectVerificationSubcomponentBuilderProvider(arg0, banner);
        };
      }
    }

    /** The join-rewards dialog (JoinModule): its presenter saves the phone number and reports to the rewards page's. */
    private app.rewards.presenter.JoinRewardsDialogSubcomponent.Builder joinDialog(Provider<app.rewards.presenter.RewardsPresenter> page) {
      // A new dialog builder per lookup. page is the rewards page's held presenter provider.
      return new app.rewards.presenter.JoinRewardsDialogSubcomponent.Builder() {
        private com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards.JoinRewardsDialogFragment dialog;

        @Override
        public void seedInstance(com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards.JoinRewardsDialogFragment arg0) {
          this.dialog = Preconditions.checkNotNull(arg0);
        }

        @Override
        public app.rewards.presenter.JoinRewardsDialogSubcomponent build() {
          // A join presenter per build, over the seeded dialog, the rewards page, the user
          // repository (raw), the held rewards presenter, error messages, analytics and resources.
          Provider<app.join.JoinPresenter> presenter = app.join.JoinModuleFactory.create(new app.join.JoinModule(),
              app.join.JoinPresenterImplFactory.create((Provider) InstanceFactory.create(dialog), page, (Provider) userRepositoryImplProvider,
                  rewardsPresenterProvider, errorMessageResolverProvider, analyticsTrackerProvider, resourcesProvider));
          return arg0 -> com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards.JoinRewardsPresenterSetter
              .setPresenter(arg0, presenter.get());
        }
      };
    }

    private final class RewardsFragmentSubcomponentBuilder extends app.di.discounts.RiderFragmentBinding.Builder {
      private app.rewards.presenter.RewardsFragment seedInstance;

      @Override
      public void seedInstance(app.rewards.presenter.RewardsFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      /**
       * The rewards page (RewardsModule): its reward cards and its phone verification banner each
       * get a presenter reporting to the page's.
       */
      @Override
      public app.di.discounts.RiderFragmentBinding build() {
        // One RewardsModule per page build, for the page presenter and the banner's verify
        // strategy.
        app.rewards.presenter.RewardsModule rewardsModule = new app.rewards.presenter.RewardsModule();
        // The held rewards page presenter. Its level mapper is built per get from currency
        // formatting and the validator.
        Provider<app.rewards.presenter.RewardsPresenter> presenterProvider = DoubleCheck.provider(
            app.rewards.presenter.ModuleProvidesFactory.create(rewardsModule, app.rewards.presenter.RewardsPresenterImplFactory.create(
                (Provider) InstanceFactory.create(seedInstance), pagerPresenterProvider, resourcesProvider,
                rewardsPresenterProvider, orderSessionManagerProvider, phoneVerifierProvider, analyticsTrackerProvider,
                errorMessageResolverProvider, rewards2.RewardsLevelMapperFactory.create(currencyFormatterProvider, responseValidatorProvider),
                shortcutActionsProvider, sharedPreferencesManagerProvider, disposablesProvider, remoteLoggerProvider)));
        // A new card builder per reward card. Each card presenter takes the page presenter, the
        // held rewards presenter, the phone verifier and resources.
        Provider<di.module.PopupRewardComponent.Builder> cardProvider = () -> new di.module.PopupRewardComponent.Builder() {
          private com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view.PopupRewardView card;

          @Override
          public void seedInstance(com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view.PopupRewardView arg0) {
            this.card = Preconditions.checkNotNull(arg0);
          }

          @Override
          public di.module.PopupRewardComponent build() {
            Provider<di.module.RewardsPresenter> cardPresenter = di.module.ViewModelBinding.create(new di.module.RewardsPresenterProvider(),
                di.module.ViewModelFactory.create((Provider) InstanceFactory.create(card), presenterProvider,
                    rewardsPresenterProvider, phoneVerifierProvider, resourcesProvider));
            return arg0 -> com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view.PopupRewardViewPresenterSetter
                .setPresenter(arg0, cardPresenter.get());
          }
        };
        // The banner here verifies by phone, unlike the subsidy page's banner.
        Provider<com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent.Builder> banner = verificationBanner(
            presenterProvider, app.rewards.presenter.SecondaryModuleProvidesFactory.create(rewardsModule,
                app.verify.PhoneVerifyPresenterFactory.create(phoneVerifierProvider, resourcesProvider)));
        return arg0 -> {
          app.rewards.presenter.FieldInjectors.injectNavigator(arg0, disposablesProvider.get());
          // The join-rewards dialog the page opens for a user without a rewards phone number.
          app.rewards.presenter.FieldInjectors.injectFragmentInjector(arg0, DispatchingAndroidInjector_Factory.newInstance(
              MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
                  .put(com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards.JoinRewardsDialogFragment.class,
                      (Provider) (Provider<app.rewards.presenter.JoinRewardsDialogSubcomponent.Builder>) () -> joinDialog(presenterProvider))
                  .build(), Collections.emptyMap()));
          app.rewards.presenter.FieldInjectors.injectViewModelFactory(arg0, cardProvider);
          app.rewards.presenter.FieldInjectors.injectPreferences(arg0, presenterProvider.get());
          app.rewards.presenter.FieldInjectors.injectVerificationFactory(arg0, banner);
        };
      }
    }
  }

  // ---- account and settings ----

  private final class SettingsPaymentActivitySubcomponentBuilder
      extends SettingsPaymentActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SettingsPaymentActivitySubcomponent build() {
      // The seed is checked but not passed on; the implementation works on the activity that
      // inject receives.
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity.class);
      return new SettingsPaymentActivitySubcomponentImpl();
    }
  }

  /**
   * Cards: SettingsCardPaymentPresenter (through OrderModule) over the card use cases, the
   * Braintree drop-in and the "use_cardpointe" flag; each card row (PaymentCardView) gets the
   * same presenter and an image loader.
   */
  private final class SettingsPaymentActivitySubcomponentImpl implements SettingsPaymentActivitySubcomponent {
    /**
     * Builds everything on each inject: one presenter and one image loader.
     */
    @Override
    public void inject(com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity arg0) {
      // The cards repository provider cast to CardRepository; each use case lambda below builds a
      // new repository.
      Provider<app.cards2.CardRepository> cards = (Provider) cardsRepositoryProvider;
      // The presenter is got at once. Its inputs include the activity, Home's drop-in gateway, a
      // create-card provider over two GraphQL services and the four card use cases.
      order.OrderDetailView presenter = order.OrderModuleFactory.create(new order.OrderModule(),
          order.OrderPresenterFactory.create(() -> arg0, home().dropInGatewayProvider,
              sessionManagerProvider, errorMessageResolverProvider, analyticsTrackerProvider,
              resourcesProvider, remoteLoggerProvider, contextProvider,
              sharedPreferencesManagerProvider,
              app.di.createcard.CreateCardProviderFactory.create(
                  (Provider) com.qualafen.pelteria.data.api.graph_ql.service.create_card.CreateCardGraphQlService_Factory
                      .create(authenticatedGraphQLServiceProvider, requestLoggerProvider),
                  (Provider) com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag.GetFeatureFlagService_Factory
                      .create(authenticatedGraphQLServiceProvider, requestLoggerProvider)),
              orderSessionManagerProvider,
              () -> new app.cards2.GetCardsUseCase(cards.get()),
              () -> new app.cards2.DeleteCardUseCase(cards.get()),
              () -> new app.cards2.CreateCardUseCase(cards.get()),
              () -> new app.cards2.SetCardAsDefaultUseCase(cards.get()))).get();
      // Made once per inject, not once per row.
      imageloading.ImageLoader imageLoader = new imageloading.ImageLoaderModule().createLoader(
          imageLoaderFactoryProvider.get(), contextProvider.get());
      com.qualafen.pelteria.ui.settings.payments.SettingsPaymentInjector.injectPresenter(arg0, presenter);
      com.qualafen.pelteria.ui.settings.payments.SettingsPaymentInjector.injectPaymentHelper(arg0, imageLoader);
      // A new injector over the component-wide fragment map.
      com.qualafen.pelteria.ui.settings.payments.SettingsPaymentInjector.injectFragmentInjector(arg0, fragmentInjector());
      // Each card row gets a new builder around this screen's presenter and loader.
      com.qualafen.pelteria.ui.settings.payments.SettingsPaymentInjector.injectAdapterProvider(arg0,
          () -> new PaymentCardViewSubcomponentBuilder(presenter, imageLoader));
    }
  }

  private final class PaymentCardViewSubcomponentBuilder extends paymentitems.PaymentItems.Factory {
    private final order.OrderDetailView presenter;

    private final imageloading.ImageLoader imageLoader;

    private com.qualafen.pelteria.ui.settings.payments.list.views.PaymentCardView seedInstance;

    private PaymentCardViewSubcomponentBuilder(order.OrderDetailView presenter,
        imageloading.ImageLoader imageLoader) {
      this.presenter = presenter;
      this.imageLoader = imageLoader;
    }

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.settings.payments.list.views.PaymentCardView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public paymentitems.PaymentItems build() {
      // Throws if the builder was never seeded; the seed itself is not used.
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.payments.list.views.PaymentCardView.class);
      return arg0 -> {
        // Public fields set directly: the loader, then the parent presenter.
        arg0.imageLoader = imageLoader;
        arg0.parentPresenter = presenter;
      };
    }
  }

  private final class CardPointeAddCardActivitySubcomponentBuilder
      extends CardPointeAddCardActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity seedInstance;

    @Override
    public void seedInstance(
        com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardPointeAddCardActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.payments.cardpointe.CardPointeAddCardActivity.class);
      // The presenter is built on inject, with the activity inject receives as view, plus
      // preferences, error messages and resources.
      return arg0 -> app.di.settings.CardPointeAddCardActivityMembers.setPresenter(arg0,
          app.di.settings.CardPointePresenterFactory.create(new app.di.settings.CardPointeModule(),
              app.di.settings.SettingsViewModelFactory.create(() -> arg0,
                  sharedPreferencesManagerProvider, errorMessageResolverProvider,
                  resourcesProvider)).get());
    }
  }

  private final class SettingsLocationActivitySubcomponentBuilder
      extends com.qualafen.pelteria.SettingsLocationInjector.Factory {
    private com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public com.qualafen.pelteria.SettingsLocationInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity.class);
      // The implementation takes no seed; it works on the activity that inject receives.
      return new SettingsLocationActivitySubcomponentImpl();
    }
  }

  /**
   * Locations: LocationPresenterImpl over the enrolment manager, and a builder per row view
   * (EnrollmentView) that hands it the same presenter.
   */
  private final class SettingsLocationActivitySubcomponentImpl
      implements com.qualafen.pelteria.SettingsLocationInjector {
    @Override
    public void inject(com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity arg0) {
      // The presenter is got at once, over the enrolment manager, error messages, resources,
      // analytics and a converter made per get.
      app.location.LocationPresenter presenter = app.location.LocationPresenterFactory.create(
          new app.location.LocationModule(), app.location.LocationPresenterImplFactory.create(
              () -> arg0, enrollmentManagerProvider, errorMessageResolverProvider, resourcesProvider,
              analyticsTrackerProvider, converter.EnrollmentConverter::new)).get();
      com.qualafen.pelteria.ui.settings.location.SettingsLocationInjector.injectPresenter(arg0, presenter);
      com.qualafen.pelteria.ui.settings.location.SettingsLocationInjector.injectAdapterProvider(arg0,
          () -> new EnrollmentViewSubcomponentBuilder(presenter));
    }
  }

  private final class EnrollmentViewSubcomponentBuilder extends locationitems.LocationItems.Factory {
    private final app.location.LocationPresenter presenter;

    private com.qualafen.pelteria.ui.settings.location.list.views.EnrollmentView seedInstance;

    private EnrollmentViewSubcomponentBuilder(app.location.LocationPresenter presenter) {
      this.presenter = presenter;
    }

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.settings.location.list.views.EnrollmentView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public locationitems.LocationItems build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.location.list.views.EnrollmentView.class);
      // Sets the row's public parent field.
      return arg0 -> arg0.parentPresenter = presenter;
    }
  }

  // Null until the first account screen needs it.
  private AccountSettingsProviders accountSettingsProviders;

  // Returns the same holder after the first call.
  private AccountSettingsProviders accountSettings() {
    if (accountSettingsProviders == null) {
      accountSettingsProviders = new AccountSettingsProviders();
    }
    return accountSettingsProviders;
  }

  /**
   * The clients and use cases the account and settings screens call that the component does not
   * hold: the second REST interface (UserApi: referrals), the auth client (log out), the
   * notification client, the password change (SetNewPassword mutation) and the re-login check.
   */
  private final class AccountSettingsProviders {
    /**
     * A second UserApi, held in this holder and separate from the sign-in holder's.
     */
    final Provider<api.UserApi> userApiProvider = DoubleCheck.provider(
        app.network.ProvideRestApiServiceFactory.create(restApiModule, restRetrofitProvider));

    /**
     * An auth client over both REST interfaces. The Account tab and the profile screen take it.
     */
    final Provider<app.api.service.AuthApiClient> authApiClientProvider =
        app.api.service.AuthApiClientFactory.create(userApiProvider, mainApiProvider);

    /**
     * A notification client per get; the notifications screen takes it.
     */
    final Provider<app.api.service.NotificationApiClient> notificationApiClientProvider =
        app.api.service.NotificationApiClientFactory.create(mainApiProvider);

    /**
     * A referral service per get; the referrals screen takes it.
     */
    final Provider<app.api.service.ReferralService> referralServiceProvider =
        () -> new app.api.service.ReferralService(userApiProvider.get());

    /**
     * A new repository over a new Apollo remote source on each get.
     */
    final Provider<password.PasswordRepository> passwordRepositoryProvider =
        () -> new password.PasswordRepository(
            new data.apollo.ApolloRemoteSource(apolloClientProvider.get()));

    /**
     * The password change use case; the profile presenter takes one.
     */
    final Provider<password.SetNewPasswordUseCase> setNewPasswordUseCaseProvider =
        password.SetNewPasswordUseCaseFactory.create(passwordRepositoryProvider);

    /**
     * A re-login check per get. This holder has its own provider, over the same session repository
     * as Home's.
     */
    final Provider<app.session.usecase.CheckForReloginUseCase> checkForReloginUseCaseProvider =
        app.session.usecase.ApiServiceFactory.create(sessionRepositoryProvider);

    /**
     * A held payment contract in this holder, separate from the delivery holder's; the Account tab
     * takes it.
     */
    final Provider<app.payment2.PaymentContract> paymentContractProvider = DoubleCheck.provider(
        app.di.PaymentContractFactory.create(appModule, app.payment2.CreditCardPresenterFactory.create(
            cardApiServiceProvider, remoteLoggerProvider, analyticsTrackerProvider)));
  }

  private final class UserAccountOptionsFragmentSubcomponentBuilder
      extends app.di.account.UserAccountOptionsFragmentSubcomponent.Builder {
    private com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.UserAccountOptionsFragment seedInstance;

    @Override
    public void seedInstance(
        com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.UserAccountOptionsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.di.account.UserAccountOptionsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.UserAccountOptionsFragment.class);
      // No seed is passed; inject works on the fragment it receives.
      return new UserAccountOptionsFragmentSubcomponentImpl();
    }
  }

  /**
   * The Account tab: AccountOptionsPresenter (through AccountOptionsModule) with Home's presenter
   * as its parent and Home's schedule; each option row gets its own
   * ContactSupportPresenter whose parent is this fragment's presenter.
   */
  private final class UserAccountOptionsFragmentSubcomponentImpl
      implements app.di.account.UserAccountOptionsFragmentSubcomponent {
    /**
     * One module per Account tab subcomponent. The presenter binding, the menu source, a presenter
     * input and the disposables all come from it.
     */
    private final accountoptions.AccountOptionsModule module = new accountoptions.AccountOptionsModule();

    @Override
    public void inject(
        com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.UserAccountOptionsFragment arg0) {
      AccountSettingsProviders objects = accountSettings();
      // The presenter is got at once. The fragment is its view and Home's presenter its parent; it
      // also takes a menu source made per get, the auth client, Home's schedule, the payment
      // contract and the re-login check.
      accountoptions.AccountOptionsActions presenter = accountoptions.SessionFactory.create(module,
          accountoptions.ModuleDependenciesFactory.create(() -> arg0,
              () -> homeParentPresenter(arg0),
              accountoptions.SourceFactory.create(module,
                  () -> new app.account.menu.ResourceAccountMenuSource(resourcesProvider.get(),
                      orderSessionManagerProvider.get(), sessionManagerProvider.get())),
              objects.authApiClientProvider, home().scheduleManagerProvider,
              objects.paymentContractProvider, sessionManagerProvider, orderSessionManagerProvider,
              errorMessageResolverProvider, analyticsTrackerProvider, deviceInfoProvider,
              resourcesProvider, accountoptions.AccountOptionsFactory.create(module),
              remoteLoggerProvider, objects.checkForReloginUseCaseProvider,
              sharedPreferencesManagerProvider)).get();
      accountoptions.UserAccountOptionsInjector.injectUserAccountPresenter(arg0, presenter);
      accountoptions.UserAccountOptionsInjector.injectDisposables(arg0,
          accountoptions.AccountOptionsFactory.provideDisposables(module));
      accountoptions.UserAccountOptionsInjector.injectUserAccountItemSubcomponentBuilderProvider(arg0,
          () -> new UserAccountItemSubcomponentBuilder(presenter));
    }
  }

  private final class UserAccountItemSubcomponentBuilder
      extends app.account.support.UserAccountItemSubcomponent.Builder {
    private final accountoptions.AccountOptionsActions parentPresenter;

    private com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.list.view.account_item.UserAccountItemView seedInstance;

    private UserAccountItemSubcomponentBuilder(accountoptions.AccountOptionsActions parentPresenter) {
      this.parentPresenter = parentPresenter;
    }

    @Override
    public void seedInstance(
        com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.list.view.account_item.UserAccountItemView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public app.account.support.UserAccountItemSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options.list.view.account_item.UserAccountItemView.class);
      // Each row gets a new CompositeDisposable and a presenter built over the injected row, the
      // fragment's presenter, enrolment, preferences, resources and analytics.
      return arg0 -> {
        app.account.support.UserAccountItemInjector.injectDisposables(arg0,
            new io.reactivex.rxjava3.disposables.CompositeDisposable());
        app.account.support.UserAccountItemInjector.injectPresenter(arg0,
            app.account.support.EnrollmentProviderFactory.create(
                new app.account.support.ContactSupportPresenterProvider(),
                app.account.support.EnrollmentManagerFactory.create(() -> arg0, () -> parentPresenter,
                    orderSessionManagerProvider, enrollmentManagerProvider,
                    sharedPreferencesManagerProvider, resourcesProvider, analyticsTrackerProvider,
                    ecommerceAnalyticsProvider)).get());
      };
    }
  }

  private final class SettingsAccountActivitySubcomponentBuilder extends SettingsAccountInjector.Factory {
    private com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SettingsAccountInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity.class);
      return new SettingsAccountActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Profile: SettingsAccountPresenter with the screen as its view, and the builder of the
   * verification banner (VerificationTextView) it injects, whose results the screen shows.
   */
  private final class SettingsAccountActivitySubcomponentImpl implements SettingsAccountInjector {
    /**
     * The activity that the banner listener forwards to.
     */
    private final com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity activity;

    private SettingsAccountActivitySubcomponentImpl(
        com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity arg0) {
      AccountSettingsProviders objects = accountSettings();
      // A new presenter on each inject with fifteen arguments; the phone verifier is passed twice.
      com.qualafen.pelteria.ui.settings.account.SettingsAccountActivityInjector.setPresenter(arg0,
          new app.settings.account.SettingsAccountPresenter(arg0, orderSessionManagerProvider.get(),
              userRepositoryImplProvider.get(), phoneVerifierProvider.get(),
              errorMessageResolverProvider.get(), analyticsTrackerProvider.get(),
              resourcesProvider.get(), objects.setNewPasswordUseCaseProvider.get(),
              objects.authApiClientProvider.get(), remoteLoggerProvider.get(),
              objects.checkForReloginUseCaseProvider.get(), sharedPreferencesManagerProvider.get(),
              createSessionUseCaseProvider.get(), phoneVerifierProvider.get(),
              sessionManagerProvider.get()));
      // Clicks and errors from the banner go back to the activity, as a message or as an error.
      ui.banner.presenters.BannerListener bannerListener = new ui.banner.presenters.BannerListener() {
        @Override
        public void onBannerClicked(String message) {
          activity.showMessage(message);
        }

        @Override
        public void onBannerError(String message) {
          activity.showError(message);
        }
      };
      // Each banner gets a new builder, and each build makes a presenter over a new
      // text-and-e-mail verify strategy and this listener.
      com.qualafen.pelteria.ui.settings.account.SettingsAccountActivityInjector.setPresenterProvider(
          arg0, () -> new VerificationTextViewSubcomponentBuilder(
              () -> new app.verify.VerifyTextAndEmailPresenter(phoneVerifierProvider.get(),
                  resourcesProvider.get()), bannerListener));
    }
  }

  /** The verification banner: BannerPresenterImpl over the verify strategy its host picks. */
  private final class VerificationTextViewSubcomponentBuilder
      extends com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent.Builder {
    /**
     * The verify strategy, read by the banner presenter factory on each get.
     */
    private final Provider<app.verify.VerifyPresenter> verifyPresenterProvider;

    private final ui.banner.presenters.BannerListener listener;

    private com.qualafen.pelteria.ui.verification.VerificationTextView seedInstance;

    private VerificationTextViewSubcomponentBuilder(
        Provider<app.verify.VerifyPresenter> verifyPresenterProvider,
        ui.banner.presenters.BannerListener listener) {
      this.verifyPresenterProvider = verifyPresenterProvider;
      this.listener = listener;
    }

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.verification.VerificationTextView arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.verification.VerificationTextView.class);
      // A copy of the seed, so the injector keeps it even if the builder is seeded again.
      com.qualafen.pelteria.ui.verification.VerificationTextView view = seedInstance;
      // A new banner presenter per build, over the seeded view, the strategy, the fixed listener
      // and the phone verifier.
      return arg0 -> com.qualafen.pelteria.ui.verification.VerificationTextViewInjector
          .injectPresenter(arg0, ui.banner.presenters.BannerPresenterImpl_Factory.create(
              () -> view, verifyPresenterProvider, () -> listener, phoneVerifierProvider).get());
    }
  }

  private final class EditEmailActivitySubcomponentBuilder extends EditEmailActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.edit_email.EditEmailActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.edit_email.EditEmailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public EditEmailActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.edit_email.EditEmailActivity.class);
      // A presenter per inject, over the activity, error messages, resources, the order session,
      // the user repository (raw), the phone verifier and analytics.
      return arg0 -> com.qualafen.pelteria.ui.edit_email.EditEmailActivityInjector.injectPresenter(
          arg0, app.profile.EmailPresenterProvider.create(new app.profile.EmailModule(),
              app.profile.EmailPresenterFactory.create(() -> arg0, errorMessageResolverProvider,
                  resourcesProvider, orderSessionManagerProvider,
                  (Provider) userRepositoryImplProvider, phoneVerifierProvider,
                  analyticsTrackerProvider)).get());
    }
  }

  private final class EditPhoneNumberActivitySubcomponentBuilder
      extends EditPhoneNumberActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public EditPhoneNumberActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity.class);
      // The same inputs as the e-mail screen, through PhoneNumberModule.
      return arg0 -> com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivityInjector
          .injectPresenter(arg0, phonenumber.PhoneNumberModule_ProvidePresenterFactory.create(
              new phonenumber.PhoneNumberModule(), phonenumber.PhoneNumberPresenterImpl_Factory.create(
                  () -> arg0, errorMessageResolverProvider, resourcesProvider,
                  orderSessionManagerProvider, (Provider) userRepositoryImplProvider,
                  phoneVerifierProvider, analyticsTrackerProvider)).get());
    }
  }

  private final class SettingsNotificationsActivitySubcomponentBuilder
      extends SettingsNotificationsInjector.Factory {
    private com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity seedInstance;

    @Override
    public void seedInstance(
        com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SettingsNotificationsInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity.class);
      // One module per build, for the presenter binding and its timer.
      app.notifications.NotificationsModule module = new app.notifications.NotificationsModule();
      // The notification client comes from the account holder.
      return arg0 -> com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsInjector
          .injectPresenter(arg0, app.notifications.NotificationsModule_ProvidePresenterFactory.create(
              module, app.notifications.NotificationsPresenterImpl_Factory.create(() -> arg0,
                  accountSettings().notificationApiClientProvider, errorMessageResolverProvider,
                  analyticsTrackerProvider, resourcesProvider,
                  app.notifications.NotificationsModule_ProvideTimerFactory.create(module))).get());
    }
  }

  private final class SettingsReferralsActivitySubcomponentBuilder
      extends SettingsReferralsInjector.Factory {
    private com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SettingsReferralsInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity.class);
      // A presenter per inject. The clipboard manager is fetched from the application context when
      // asked, and the share intent factory is built on the application context too.
      return arg0 -> com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsInjector
          .injectPresenter(arg0, gardatec.GardaTecViewFactory.create(new gardatec.GardaTecModule(),
              gardatec.GardaTecFactory.create(() -> arg0, contextProvider,
                  (Provider) userRepositoryImplProvider,
                  accountSettings().referralServiceProvider, analyticsTrackerProvider,
                  errorMessageResolverProvider, orderSessionManagerProvider,
                  () -> (android.content.ClipboardManager) contextProvider.get()
                      .getSystemService(Context.CLIPBOARD_SERVICE),
                  resourcesProvider,
                  () -> new app.context.ShareIntentFactoryImpl(contextProvider.get()))).get());
    }
  }

  private final class ShareCodeReceiverSubcomponentBuilder extends ShareCodeReceiverInjector.Factory {
    private com.qualafen.pelteria.receivers.ShareCodeBroadcastReceiver seedInstance;

    @Override
    public void seedInstance(com.qualafen.pelteria.receivers.ShareCodeBroadcastReceiver arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ShareCodeReceiverInjector build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.receivers.ShareCodeBroadcastReceiver.class);
      // Sets resources and the analytics tracker on each receiver it injects.
      return arg0 -> {
        com.qualafen.pelteria.receivers.ShareCodeReceiverInjector.injectResources(arg0,
            resourcesProvider.get());
        com.qualafen.pelteria.receivers.ShareCodeReceiverInjector.injectAnalytics(arg0,
            analyticsTrackerProvider.get());
      };
    }
  }

  private final class ThirdPartyLicenseActivitySubcomponentBuilder
      extends ThirdPartyLicenseActivitySubcomponent.Builder {
    private com.qualafen.pelteria.ui.settings.third_party_license.ThirdPartyLicenseActivity seedInstance;

    @Override
    public void seedInstance(
        com.qualafen.pelteria.ui.settings.third_party_license.ThirdPartyLicenseActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ThirdPartyLicenseActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance,
          com.qualafen.pelteria.ui.settings.third_party_license.ThirdPartyLicenseActivity.class);
      // A new presenter over the activity and resources.
      return arg0 -> com.qualafen.pelteria.ui.settings.third_party_license.ThirdPartyLicenseInjector
          .injectPresenter(arg0,
              new licenses.ThirdPartyLicensePresenterImpl(arg0, resourcesProvider.get()));
    }
  }

}
