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
import app.di.SchedulerProviderFactory;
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
import app.modules.TrackerFactory;
import app.money.CurrencyFormatter;
import app.money.CurrencyFormatterFactory;
import app.network.ApiServiceFactory;
import app.network.CacheFactory;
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
import app.network.TaskRunnerFactory;
import app.order.factory.MobileOrderRepository;
import app.order.factory.MobileOrderRepositoryImpl;
import app.order.factory.SessionManagerProvider;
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
 * factories were made for: {@code listing().application(app).build().inject(app)}. It creates
 * every object through the existing *Factory classes and the modules (app/di/AppModule,
 * app/injection2/AppModule, the network, logging and session modules), fills PelteriaApplication
 * through PelteriaApplicationMembersInjector, and maps each screen to its *Subcomponent in the
 * DispatchingAndroidInjectors. Objects the app must hold once (sessions, preferences, database,
 * network clients, the managers that keep state) are wrapped in DoubleCheck; the rest are built
 * anew on each get(), as their factories say.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PelteriaAppComponent implements ApplicationSubcomponent {
  private final AppModule appModule = new AppModule();

  private final app.injection2.AppModule storeModule = new app.injection2.AppModule();

  private final ProviderModule providerModule = new ProviderModule();

  private final NetworkModule networkModule = new NetworkModule();

  private final RestApiModule restApiModule = new RestApiModule();

  private final ExecutorModule executorModule = new ExecutorModule();

  private final LoggingModule loggingModule = new LoggingModule();

  private final RemoteConfigModule remoteConfigModule = new RemoteConfigModule();

  private final ExperimentModule experimentModule = new ExperimentModule();

  private final SessionModule sessionModule = new SessionModule();

  private final LifecycleObserverModule lifecycleObserverModule = new LifecycleObserverModule();

  private final app.cards.CardsModule cardsModule = new app.cards.CardsModule();

  // Application, Android services, preferences, database

  private Provider<PelteriaApplication> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<TelephonyManager> telephonyManagerProvider;

  private Provider<ConnectivityNetworkStatus> connectivityNetworkStatusProvider;

  private Provider<NetworkStatus> networkStatusProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Set<com.google.gson.TypeAdapterFactory>> typeAdaptersProvider;

  private Provider<Gson> snakeCaseGsonProvider;

  private Provider<Gson> graphQlGsonProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<app.environment.EnvironmentOverrides> environmentOverridesProvider;

  private Provider<SafeHelperFactory> databaseKeyProvider;

  private Provider<PelteriaLocalDatabase> databaseProvider;

  private Provider<AccountDao> accountDaoProvider;

  private Provider<CouponDao> couponDaoProvider;

  private Provider<SubsidyDao> subsidyDaoProvider;

  private Provider<Flushable> flushableProvider;

  private Provider<FluentLogDao> fluentLogDaoProvider;

  private Provider<CartRepository> cartRepositoryProvider;

  private Provider<ExpirableItemStore> expirableItemStoreProvider;

  private Provider<ResponseCache> responseCacheProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<RemoteConfigImpl> remoteConfigImplProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  // Sessions, device, logging

  private Provider<app.order.session.SessionManager> orderSessionManagerProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<String> sessionIdProvider;

  private Provider<LogPayloadBuilder> logPayloadBuilderProvider;

  private Provider<RemoteLogger> remoteLoggerProvider;

  private Provider<RequestLogger> requestLoggerProvider;

  private Provider<ResponseValidator> responseValidatorProvider;

  private Provider crashlyticsProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<Timber.Tree> logTreeProvider;

  private Provider<Set<Timber.Tree>> startupTasksProvider;

  // Network: REST (MainApi) and GraphQL (authenticated) clients

  private Provider<Executor> executorProvider;

  private Provider<ErrorParser> errorParserProvider;

  private Provider<Interceptor> restUnauthorizedInterceptorProvider;

  private Provider<Interceptor> restClientHeaderInterceptorProvider;

  private Provider<Interceptor> restLoggingInterceptorProvider;

  private Provider<Set<Interceptor>> restAuthInterceptorsProvider;

  private Provider<Set<Interceptor>> restInterceptorsProvider;

  private Provider<OkHttpClient> restHttpClientProvider;

  private Provider<Converter.Factory> restConverterFactoryProvider;

  private Provider<CallAdapter.Factory> restCallFactoryProvider;

  private Provider<Retrofit> restRetrofitProvider;

  private Provider<MainApi> mainApiProvider;

  private Provider<Interceptor> graphQlInterceptorProvider;

  private Provider<Interceptor> authenticatedInterceptorProvider;

  private Provider<Set<Interceptor>> graphQlInterceptorsProvider;

  private Provider<Set<Interceptor>> authenticatedInterceptorsProvider;

  private Provider<OkHttpClient> authenticatedHttpClientProvider;

  private Provider<Converter.Factory> graphQlConverterFactoryProvider;

  private Provider<CallAdapter.Factory> graphQlCallFactoryProvider;

  private Provider<Retrofit> authenticatedRetrofitProvider;

  private Provider<AuthenticatedGraphQLService> authenticatedGraphQLServiceProvider;

  private Provider<ApolloClient> apolloClientProvider;

  // GraphQL services and API clients

  private Provider<StartSessionGraphQLService> startSessionGraphQLServiceProvider;

  private Provider<MobileOrderRequestGraphQLService> mobileOrderRequestGraphQLServiceProvider;

  private Provider<IMobileOrderRequestGraphQLService> mobileOrderRequestServiceProvider;

  private Provider<MobileOrderDetailsGraphQLService> mobileOrderDetailsGraphQLServiceProvider;

  private Provider<IMobileOrderDetailsGraphQLService> mobileOrderDetailsServiceProvider;

  private Provider<CreateConsumerDataGraphQLService> createConsumerDataGraphQLServiceProvider;

  private Provider<ICreateConsumerDataGraphQLService> createConsumerDataServiceProvider;

  private Provider<GetUserGraphQLService> getUserGraphQLServiceProvider;

  private Provider<CreateUserGraphQLService> createUserGraphQLServiceProvider;

  private Provider<UpdateUserGraphQLService> updateUserGraphQLServiceProvider;

  private Provider<StartSessionHelper> startSessionHelperProvider;

  private Provider<SubsidyApiClient> subsidyApiClientProvider;

  private Provider<CouponApiClient> couponApiClientProvider;

  private Provider<EnrollmentApiClient> enrollmentApiClientProvider;

  private Provider<RewardsApiClient> rewardsApiClientProvider;

  private Provider<app.api.service.ApiClient> apiClientProvider;

  private Provider<app.api.service.CardApiService> cardApiServiceProvider;

  // Managers and presenters the application holds

  private Provider<SessionManager> sessionManagerProvider;

  private Provider analyticsClientProvider;

  private Provider<AnalyticsListener> analyticsListenerProvider;

  private Provider<Set<AnalyticsListener>> analyticsListenersProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<analytics.AnalyticsTracker> trackerEventListenerProvider;

  private Provider<CurrencyFormatter> currencyFormatterProvider;

  private Provider<DateFormatter> dateFormatterProvider;

  private Provider<DateTimeParser> dateTimeParserProvider;

  private Provider<EcommerceAnalytics> ecommerceAnalyticsProvider;

  private Provider<SubsidyMapper> subsidyMapperProvider;

  private Provider<SubsidyPresenterImpl> subsidyPresenterImplProvider;

  private Provider<SubsidyPresenter> subsidyPresenterProvider;

  private Provider<PhoneVerifierImpl> phoneVerifierImplProvider;

  private Provider<PhoneVerifier> phoneVerifierProvider;

  private Provider<ShortcutHelper> shortcutHelperProvider;

  private Provider<ShortcutManagerWrapper> shortcutManagerWrapperProvider;

  private Provider<HomeShortcutsPresenter> homeShortcutsPresenterProvider;

  private Provider<ShortcutActions> shortcutActionsProvider;

  private Provider<ReviewReminder> reviewReminderProvider;

  private Provider<AppUpgrader> appUpgraderProvider;

  private Provider<EnrollmentManager> enrollmentManagerProvider;

  private Provider<RedemptionPoller> redemptionPollerProvider;

  private Provider<RewardsPresenter> rewardsPresenterProvider;

  private Provider<PushNotificationManager> pushNotificationManagerProvider;

  private Provider<CouponMapper> couponMapperProvider;

  private Provider<CouponManager> couponManagerProvider;

  private Provider<MobileOrderRepositoryImpl> mobileOrderRepositoryImplProvider;

  private Provider<MobileOrderRepository> mobileOrderRepositoryProvider;

  private Provider<MobileOrderManager> mobileOrderManagerProvider;

  private Provider<MobileOrderDataSource> mobileOrderDataSourceProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<Branch> branchProvider;

  private Provider<DeeplinkManager> deeplinkManagerProvider;

  private Provider<AppLifecycleObserver2> appLifecycleObserver2Provider;

  private Provider<CreditCardManager> creditCardManagerProvider;

  private Provider<CreditCardsViewModel> creditCardsViewModelProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private Provider<Set<LifecycleObserver>> lifecycleObserversProvider;

  private Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private Provider<SessionDataSource> sessionDataSourceProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<CreateSessionUseCase> createSessionUseCaseProvider;

  private Provider<app.cards.CardsRepository> cardsRepositoryProvider;

  private Provider<GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider;

  private Provider<ImageLoaderFactory> imageLoaderFactoryProvider;

  // Screens, receivers and services: each maps to its subcomponent builder

  private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private PelteriaAppComponent(PelteriaApplication application) {
    initialize(application);
  }

  public static Builder listing() {
    return new Builder();
  }

  private void initialize(PelteriaApplication application) {
    this.applicationProvider = InstanceFactory.create(application);
    this.contextProvider = ApplicationContextFactory.create(appModule, applicationProvider);
    this.resourcesProvider = ProvideResourcesFactory.create(providerModule, contextProvider);
    this.connectivityManagerProvider =
        ProvideConnectivityManagerFactory.create(providerModule, contextProvider);
    this.telephonyManagerProvider = TelephonyManagerFactory.create(providerModule, contextProvider);
    this.connectivityNetworkStatusProvider = () -> new ConnectivityNetworkStatus(
        connectivityManagerProvider.get(), resourcesProvider.get());
    this.networkStatusProvider =
        NetworkStatusFactory.create(appModule, connectivityNetworkStatusProvider);
    this.sharedPreferencesProvider = DoubleCheck.provider(
        ProvideSharedPreferencesFactory.create(storeModule, contextProvider));
    // No module contributes a type adapter, so both converters get the empty set.
    this.typeAdaptersProvider = SetFactory.empty();
    this.snakeCaseGsonProvider = DoubleCheck.provider(
        ProvideSnakeCaseMapperFactory.create(storeModule, typeAdaptersProvider));
    this.graphQlGsonProvider = DoubleCheck.provider(
        ProvideGraphQlMapperFactory.create(storeModule, typeAdaptersProvider));
    this.sharedPreferencesManagerProvider = DoubleCheck.provider(SharedPreferencesManagerFactory
        .create(appModule, sharedPreferencesProvider, snakeCaseGsonProvider));
    this.environmentOverridesProvider = DoubleCheck.provider(
        () -> new app.environment.EnvironmentOverrides(contextProvider.get()));
    this.databaseKeyProvider =
        DoubleCheck.provider(ProvideDatabaseKeyFactory.create(storeModule));
    this.databaseProvider = DoubleCheck.provider(
        ProvideDatabaseFactory.create(storeModule, contextProvider, databaseKeyProvider));
    this.accountDaoProvider = ProvideAccountDaoFactory.create(storeModule, databaseProvider);
    this.couponDaoProvider = ProvideCouponDaoFactory.create(storeModule, databaseProvider);
    this.subsidyDaoProvider = ProvideSubsidyDaoFactory.create(storeModule, databaseProvider);
    this.flushableProvider = ProvideFlushableFactory.create(storeModule, databaseProvider);
    this.fluentLogDaoProvider = ProvideFluentLogDaoFactory.create(storeModule, databaseProvider);
    this.cartRepositoryProvider = ProvideCartRepositoryFactory.create(storeModule, databaseProvider);
    this.expirableItemStoreProvider =
        ProvideExpirableItemStoreFactory.create(storeModule, databaseProvider);
    this.responseCacheProvider = DoubleCheck.provider(ResponseCacheFactory.getInstance());
    this.firebaseRemoteConfigProvider =
        DoubleCheck.provider(RemoteConfigFactory.create(remoteConfigModule));
    this.remoteConfigImplProvider =
        DoubleCheck.provider(RemoteConfigImplFactory.create(firebaseRemoteConfigProvider));
    this.remoteConfigProvider = SettingsFactory.create(experimentModule, remoteConfigImplProvider);

    this.orderSessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(
        sharedPreferencesManagerProvider, responseCacheProvider, flushableProvider,
        subsidyDaoProvider, couponDaoProvider, environmentOverridesProvider, accountDaoProvider,
        remoteConfigProvider));
    this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoProviderFactory.create(contextProvider,
        sharedPreferencesManagerProvider, telephonyManagerProvider, resourcesProvider,
        networkStatusProvider));
    // One lifecycle id for the whole process, so every log line and crash report shares it.
    this.sessionIdProvider = DoubleCheck.provider(SessionIdFactory.create(loggingModule));
    this.logPayloadBuilderProvider = LogPayloadBuilderFactory.create(loggingModule,
        orderSessionManagerProvider, deviceInfoProvider, connectivityNetworkStatusProvider,
        sessionIdProvider);
    this.remoteLoggerProvider = DoubleCheck.provider(RemoteLoggerFactory.create(loggingModule,
        fluentLogDaoProvider, snakeCaseGsonProvider, logPayloadBuilderProvider));
    this.requestLoggerProvider =
        RequestLoggerFactory.create(remoteLoggerProvider, snakeCaseGsonProvider);
    this.responseValidatorProvider = ResponseValidatorFactory.create(remoteLoggerProvider);
    this.crashlyticsProvider = CrashlyticsFactory.create(appModule);
    this.crashLoggerProvider = DoubleCheck.provider(CrashLoggerFactory.create(crashlyticsProvider,
        deviceInfoProvider, networkStatusProvider, environmentOverridesProvider,
        sessionIdProvider));
    this.logTreeProvider = LogTreeFactory.create(remoteConfigModule, crashLoggerProvider);
    this.startupTasksProvider =
        SetFactory.<Timber.Tree>builder(1, 0).addProvider(logTreeProvider).build();

    initializeNetwork();
    initializeManagers();
    initializeScreens();
  }

  private void initializeNetwork() {
    this.executorProvider = ProvideExecutorFactory.create(executorModule);
    this.errorParserProvider = ErrorParser::new;
    // REST: the session and 401 handling first, then the client header and the request log.
    this.restUnauthorizedInterceptorProvider = InterceptorFactory.create(restApiModule,
        contextProvider, orderSessionManagerProvider, remoteLoggerProvider, snakeCaseGsonProvider);
    this.restClientHeaderInterceptorProvider = ProvideAuthInterceptorFactory.create(restApiModule,
        environmentOverridesProvider, deviceInfoProvider);
    this.restLoggingInterceptorProvider =
        LoggingInterceptorFactory.create(restApiModule, requestLoggerProvider);
    this.restAuthInterceptorsProvider = SetFactory.<Interceptor>builder(1, 0)
        .addProvider(restUnauthorizedInterceptorProvider).build();
    this.restInterceptorsProvider = SetFactory.<Interceptor>builder(2, 0)
        .addProvider(restClientHeaderInterceptorProvider)
        .addProvider(restLoggingInterceptorProvider).build();
    this.restHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(restApiModule,
        restAuthInterceptorsProvider, restInterceptorsProvider));
    this.restConverterFactoryProvider = CacheFactory.create(restApiModule, snakeCaseGsonProvider);
    this.restCallFactoryProvider = TaskRunnerFactory.create(restApiModule, executorProvider,
        errorParserProvider, crashLoggerProvider, orderSessionManagerProvider,
        remoteLoggerProvider);
    this.restRetrofitProvider = DoubleCheck.provider(ApiServiceFactory.create(restApiModule,
        restHttpClientProvider, restConverterFactoryProvider, restCallFactoryProvider,
        environmentOverridesProvider));
    this.mainApiProvider = DoubleCheck.provider(
        ProvideRestGraphQLServiceFactory.create(restApiModule, restRetrofitProvider));

    // GraphQL through Retrofit: the client header on every call, the session on the
    // authenticated client.
    this.graphQlInterceptorProvider = ProvideGraphQLInterceptorFactory.create(networkModule,
        environmentOverridesProvider, deviceInfoProvider);
    this.authenticatedInterceptorProvider = ProvideAuthenticatedInterceptorFactory.create(
        networkModule, contextProvider, orderSessionManagerProvider, remoteLoggerProvider,
        graphQlGsonProvider);
    this.graphQlInterceptorsProvider = SetFactory.<Interceptor>builder(1, 0)
        .addProvider(graphQlInterceptorProvider).build();
    this.authenticatedInterceptorsProvider = SetFactory.<Interceptor>builder(1, 0)
        .addProvider(authenticatedInterceptorProvider).build();
    this.authenticatedHttpClientProvider = DoubleCheck.provider(
        ProvideAuthenticatedHttpClientFactory.create(networkModule,
            authenticatedInterceptorsProvider, graphQlInterceptorsProvider));
    this.graphQlConverterFactoryProvider =
        ProvideGraphQLConverterFactoryFactory.create(networkModule, graphQlGsonProvider);
    this.graphQlCallFactoryProvider = ProvideGraphQLCallFactoryFactory.create(networkModule,
        executorProvider, errorParserProvider, crashLoggerProvider, orderSessionManagerProvider,
        remoteLoggerProvider);
    this.authenticatedRetrofitProvider = DoubleCheck.provider(
        ProvideAuthenticatedRetrofitFactory.create(networkModule, graphQlConverterFactoryProvider,
            authenticatedHttpClientProvider, graphQlCallFactoryProvider,
            environmentOverridesProvider));
    this.authenticatedGraphQLServiceProvider = DoubleCheck.provider(
        ProvideAuthenticatedGraphQLServiceFactory.create(networkModule,
            authenticatedRetrofitProvider));
    this.apolloClientProvider = DoubleCheck.provider(ProvideApolloClientFactory.create(
        restApiModule, environmentOverridesProvider, orderSessionManagerProvider,
        deviceInfoProvider));

    this.startSessionGraphQLServiceProvider = StartSessionGraphQLService_Factory.create(
        authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.mobileOrderRequestGraphQLServiceProvider = MobileOrderRequestGraphQLService_Factory
        .create(authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.mobileOrderRequestServiceProvider =
        MobileOrderRequestServiceFactory.create(appModule, mobileOrderRequestGraphQLServiceProvider);
    this.mobileOrderDetailsGraphQLServiceProvider = MobileOrderDetailsGraphQLService_Factory
        .create(authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.mobileOrderDetailsServiceProvider = ProvideMobileOrderDetailsServiceFactory.create(
        appModule, mobileOrderDetailsGraphQLServiceProvider);
    this.createConsumerDataGraphQLServiceProvider = CreateConsumerDataGraphQLService_Factory
        .create(authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.createConsumerDataServiceProvider = app.di.CreateConsumerDataServiceFactory.create(
        appModule, createConsumerDataGraphQLServiceProvider);
    this.getUserGraphQLServiceProvider = GetUserGraphQLService_Factory.create(
        authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.createUserGraphQLServiceProvider = CreateUserGraphQLService_Factory.create(
        authenticatedGraphQLServiceProvider, requestLoggerProvider);
    this.updateUserGraphQLServiceProvider = UpdateUserGraphQLService_Factory.create(
        authenticatedGraphQLServiceProvider, requestLoggerProvider);

    this.startSessionHelperProvider = StartSessionProviderFactory.create(mainApiProvider,
        deviceInfoProvider, startSessionGraphQLServiceProvider);
    this.subsidyApiClientProvider = SubsidyApiClientFactory.create(mainApiProvider);
    this.couponApiClientProvider = CouponApiClientFactory.create(mainApiProvider);
    this.enrollmentApiClientProvider = EnrollmentApiClientFactory.create(mainApiProvider);
    this.rewardsApiClientProvider = () -> new RewardsApiClient(mainApiProvider.get());
    this.apiClientProvider = () -> new app.api.service.ApiClient(mainApiProvider.get());
    this.cardApiServiceProvider = () -> new app.api.service.CardApiService(mainApiProvider.get());
  }

  private void initializeManagers() {
    this.sessionManagerProvider = DoubleCheck.provider(session.SessionManagerFactory.create(
        startSessionHelperProvider, orderSessionManagerProvider, responseValidatorProvider,
        sharedPreferencesManagerProvider, startSessionGraphQLServiceProvider, deviceInfoProvider));
    this.analyticsClientProvider =
        DoubleCheck.provider(AnalyticsClientFactory.create(appModule, contextProvider));
    this.analyticsListenerProvider = AnalyticsListenerFactory.create(appModule,
        analyticsClientProvider, snakeCaseGsonProvider);
    this.analyticsListenersProvider = SetFactory.<AnalyticsListener>builder(1, 0)
        .addProvider(analyticsListenerProvider).build();
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appModule,
        analyticsListenersProvider, remoteLoggerProvider, deviceInfoProvider,
        orderSessionManagerProvider));
    this.trackerEventListenerProvider = DoubleCheck.provider(
        analytics.AnalyticsTrackerFactory.create(snakeCaseGsonProvider, analyticsClientProvider));
    this.currencyFormatterProvider = CurrencyFormatterFactory.getInstance();
    this.dateFormatterProvider = DateFormatterFactory.create(resourcesProvider);
    this.dateTimeParserProvider = DateTimeParserFactory.create();
    this.ecommerceAnalyticsProvider = DoubleCheck.provider(
        WalkProviderFactory.create(currencyFormatterProvider, sharedPreferencesManagerProvider));
    this.subsidyMapperProvider =
        SubsidyMapperFactory.create(resourcesProvider, snakeCaseGsonProvider);
    this.subsidyPresenterImplProvider = DoubleCheck.provider(
        app.subsidy.SubsidyPresenterFactory.create(subsidyApiClientProvider,
            subsidyMapperProvider, subsidyDaoProvider, sessionManagerProvider));
    this.subsidyPresenterProvider =
        SubsidyPresenterFactory.create(appModule, subsidyPresenterImplProvider);
    this.phoneVerifierImplProvider = DoubleCheck.provider(
        PhoneVerifierImplFactory.create(apiClientProvider, analyticsTrackerProvider));
    this.phoneVerifierProvider =
        ProvidePhoneVerifierFactory.create(appModule, phoneVerifierImplProvider);
    this.shortcutHelperProvider = ShortcutHelperFactory.create(contextProvider);
    this.shortcutManagerWrapperProvider =
        ShortcutManagerWrapperFactory.create(appModule, shortcutHelperProvider);
    this.homeShortcutsPresenterProvider = DoubleCheck.provider(HomeShortcutsPresenterFactory
        .create(contextProvider, resourcesProvider, subsidyPresenterProvider,
            sharedPreferencesManagerProvider, orderSessionManagerProvider,
            sessionManagerProvider, shortcutManagerWrapperProvider,
            phoneVerifierImplProvider));
    this.shortcutActionsProvider =
        ShortcutActionsFactory.create(appModule, homeShortcutsPresenterProvider);
    this.reviewReminderProvider = DoubleCheck.provider(
        ReviewReminderFactory.create(sharedPreferencesManagerProvider, dateTimeParserProvider));
    this.appUpgraderProvider = AppUpgraderFactory.create(contextProvider, orderSessionManagerProvider,
        sharedPreferencesManagerProvider, shortcutActionsProvider, accountDaoProvider,
        remoteLoggerProvider, analyticsTrackerProvider);

    this.enrollmentManagerProvider = DoubleCheck.provider(EnrollmentManagerFactory.create(
        enrollmentApiClientProvider, sessionManagerProvider, cartRepositoryProvider,
        orderSessionManagerProvider));
    this.redemptionPollerProvider = NotificationSchedulerFactory.create(appModule,
        rewardsApiClientProvider, responseValidatorProvider, remoteLoggerProvider);
    this.rewardsPresenterProvider = DoubleCheck.provider(RewardsPresenterFactory.create(
        rewardsApiClientProvider, redemptionPollerProvider, responseCacheProvider,
        remoteLoggerProvider, ecommerceAnalyticsProvider));
    this.pushNotificationManagerProvider = DoubleCheck.provider(PushNotificationManagerFactory
        .create(appModule, contextProvider, responseValidatorProvider, resourcesProvider,
            orderSessionManagerProvider, enrollmentManagerProvider, analyticsTrackerProvider,
            deviceInfoProvider, rewardsPresenterProvider));
    this.couponMapperProvider = CouponMapperFactory.create(dateFormatterProvider,
        currencyFormatterProvider, responseValidatorProvider, resourcesProvider);
    this.couponManagerProvider = DoubleCheck.provider(OrderProcessorFactory.create(appModule,
        couponApiClientProvider, pushNotificationManagerProvider, couponMapperProvider,
        responseCacheProvider, couponDaoProvider, sharedPreferencesManagerProvider,
        analyticsTrackerProvider, deviceInfoProvider));
    this.mobileOrderRepositoryImplProvider = SessionManagerProvider.create(
        mobileOrderRequestServiceProvider, mobileOrderDetailsServiceProvider,
        remoteConfigProvider);
    this.mobileOrderRepositoryProvider =
        MobileOrderRepositoryFactory.create(appModule, mobileOrderRepositoryImplProvider);
    this.mobileOrderManagerProvider = DoubleCheck.provider(MobileOrderManagerFactory.create(
        mobileOrderRequestServiceProvider, expirableItemStoreProvider,
        mobileOrderRepositoryProvider, remoteConfigProvider, orderSessionManagerProvider));
    this.mobileOrderDataSourceProvider =
        ProvideMobileOrderRequestHandlerFactory.create(appModule, mobileOrderManagerProvider);
    this.userRepositoryImplProvider = DoubleCheck.provider(UserRepositoryFactory.create(
        orderSessionManagerProvider, apiClientProvider, phoneVerifierProvider,
        analyticsTrackerProvider, trackerEventListenerProvider,
        createConsumerDataServiceProvider, getUserGraphQLServiceProvider,
        createUserGraphQLServiceProvider, updateUserGraphQLServiceProvider,
        sessionManagerProvider));
    this.branchProvider = DoubleCheck.provider(SchedulerProviderFactory.create(appModule,
        contextProvider));
    this.deeplinkManagerProvider = DoubleCheck.provider(DeeplinkManagerFactory.create(
        contextProvider, branchProvider, orderSessionManagerProvider, phoneVerifierProvider,
        (Provider) userRepositoryImplProvider, remoteLoggerProvider));
    this.appLifecycleObserver2Provider =
        DeeplinkProviderFactory.create(appModule, deeplinkManagerProvider);
    this.creditCardManagerProvider = DoubleCheck.provider(
        app.payment2.CreditCardManagerFactory.create(cardApiServiceProvider,
            orderSessionManagerProvider));
    this.creditCardsViewModelProvider =
        CreditCardManagerFactory.create(appModule, creditCardManagerProvider);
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

    this.errorMessageResolverProvider =
        ErrorMessageResolverFactory.create(networkStatusProvider, resourcesProvider);
    this.sessionDataSourceProvider =
        DataRepositoryFactory.create(sessionModule, apolloClientProvider, deviceInfoProvider);
    this.sessionRepositoryProvider = TrackerFactory.create(sessionModule, sessionDataSourceProvider);
    this.createSessionUseCaseProvider = RepositoryFactory.create(sessionRepositoryProvider);
    // GetFeatureFlagUseCase has no factory: it takes the cards repository CardsModule builds.
    this.cardsRepositoryProvider = () -> cardsModule.provideCardsRepository(
        cardsModule.provideCardsDataSource(
            cardsModule.provideApolloDataSource(apolloClientProvider.get())),
        sharedPreferencesManagerProvider.get());
    this.getFeatureFlagUseCaseProvider =
        () -> new GetFeatureFlagUseCase(cardsRepositoryProvider.get());
    this.imageLoaderFactoryProvider = InstanceFactory.create(GlideImageLoader::new);
  }

  private void initializeScreens() {
    this.splashActivitySubcomponentBuilderProvider = SplashActivitySubcomponentBuilder::new;
  }

  /** Each activity the manifest names, mapped to its subcomponent's builder; by area. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        // sign-in and onboarding

        // home and the menus tab

        // delivery ordering
        .put(com.qualafen.pelteria.ui.menu.MenuActivity.class, (Provider)
            (Provider<MenuActivitySubcomponent.Builder>) MenuActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity.class, (Provider)
            (Provider<DeliveryMenuItemActivitySubcomponent.Builder>)
                DeliveryMenuItemActivitySubcomponentBuilder::new)
        .put(com.qualafen.pelteria.ui.cart.CartActivity.class, (Provider)
            (Provider<CartActivitySubcomponent.Builder>) CartActivitySubcomponentBuilder::new)

        // scan to pay

        // orders and feedback

        // discounts

        // account and settings

        .build();
  }

  /**
   * The fragments of Home's tabs and of the screens that host fragments, mapped to their
   * subcomponents' builders; Home and the other hosts hand this map to their fragment injectors.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
        // sign-in and onboarding

        // home and the menus tab

        // delivery ordering

        // scan to pay

        // orders and feedback

        // discounts

        // account and settings

        .build();
  }

  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(1)
            // account and settings

            .build(),
        Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(),
        Collections.emptyMap());
  }

  @Override
  public void inject(PelteriaApplication pelteriaApp) {
    PelteriaApplicationMembersInjector.injectActivityInjector(pelteriaApp, activityInjector());
    PelteriaApplicationMembersInjector.injectBroadcastReceiverInjector(pelteriaApp,
        broadcastReceiverInjector());
    PelteriaApplicationMembersInjector.injectAppStateProvider(pelteriaApp, sessionManagerProvider);
    PelteriaApplicationMembersInjector.injectConnectivityMonitorProvider(pelteriaApp,
        crashLoggerProvider);
    PelteriaApplicationMembersInjector.injectBackgroundSyncServiceProvider(pelteriaApp,
        shortcutActionsProvider);
    PelteriaApplicationMembersInjector.injectLifecycleObserversProvider(pelteriaApp,
        lifecycleObserversProvider);
    PelteriaApplicationMembersInjector.injectSessionManager(pelteriaApp,
        reviewReminderProvider.get());
    PelteriaApplicationMembersInjector.injectTrackingManager(pelteriaApp,
        remoteConfigProvider.get());
    PelteriaApplicationMembersInjector.injectServiceInjector(pelteriaApp, serviceInjector());
    PelteriaApplicationMembersInjector.injectAppInitializer(pelteriaApp, appUpgraderProvider.get());
    PelteriaApplicationMembersInjector.injectPreferencesStore(pelteriaApp,
        sharedPreferencesManagerProvider.get());
    PelteriaApplicationMembersInjector.injectStartupTasks(pelteriaApp, startupTasksProvider.get());
  }

  /**
   * Takes the application instance that build() turns into the component.
   */
  public static final class Builder implements ApplicationSubcomponent.Builder {
    private PelteriaApplication application;

    private Builder() {
    }

    @Override
    public Builder application(PelteriaApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public PelteriaAppComponent build() {
      Preconditions.checkBuilderRequirement(application, PelteriaApplication.class);
      return new PelteriaAppComponent(application);
    }
  }

  private final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SplashActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * The splash's objects: its presenter (OnboardingPresenter through onboarding/OrderModule, with
   * the screen itself as the view) and the image loader of its pager pages.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final OrderModule orderModule = new OrderModule();

    private final Provider<OrderDetailView> viewProvider;

    private final Provider<OnboardingPresenter> onboardingPresenterProvider;

    private final Provider<OrderSummaryView> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private SplashActivitySubcomponentImpl(SplashActivity seedInstance) {
      this.viewProvider = (Provider) InstanceFactory.create(seedInstance);
      this.onboardingPresenterProvider = OrderDetailPresenterFactory.create(viewProvider,
          orderSessionManagerProvider, appLifecycleObserver2Provider, analyticsTrackerProvider,
          resourcesProvider, getFeatureFlagUseCaseProvider, createSessionUseCaseProvider,
          sharedPreferencesManagerProvider, ecommerceAnalyticsProvider, sessionManagerProvider,
          couponManagerProvider, remoteLoggerProvider, phoneVerifierProvider,
          errorMessageResolverProvider);
      this.presenterProvider =
          OrderModule_ProvidePresenterFactory.create(orderModule, onboardingPresenterProvider);
      this.imageLoaderProvider = OrderModule_ProvideDataSourceFactory.create(orderModule,
          contextProvider, imageLoaderFactoryProvider);
    }

    @Override
    public void inject(SplashActivity arg0) {
      SplashActivityInjector.setPresenter(arg0, presenterProvider.get());
      SplashActivityInjector.setPageItems(arg0, imageLoaderProvider.get());
    }
  }

  // ---- sign-in and onboarding screens ----

  // ---- home and the menus tab ----

  // ---- delivery ordering ----

  /**
   * What the delivery screens share for the application's lifetime: the delivery cart the menu,
   * the item and the cart screens follow (CartManager keeps its listeners and cached cart), and
   * the clients they call. Made on first use, after the component's providers exist.
   */
  private final class DeliveryOrdering {
    final Provider<app.api.service.MenuApiClient> menuApiClientProvider =
        app.api.service.MenuApiClientFactory.create(() -> mainApiProvider.get());

    final Provider<app.api.service.CartApiClient> cartApiClientProvider =
        app.api.service.CartApiClientFactory.create(() -> mainApiProvider.get());

    final Provider<app.cart.CartManager> cartManagerProvider = DoubleCheck.provider(
        app.cart.CartManagerFactory.create(cartApiClientProvider, () -> responseCacheProvider.get()));

    final Provider<app.payment.dropin.DropInGateway> dropInGatewayProvider = DoubleCheck.provider(
        app.di.DropInGatewayFactory.create(appModule, app.payment.dropin.BraintreeDropInManagerFactory
            .create(() -> sessionManagerProvider.get(), () -> remoteLoggerProvider.get())));

    final Provider<app.payment2.PaymentContract> paymentContractProvider = DoubleCheck.provider(
        app.di.PaymentContractFactory.create(appModule, app.payment2.CreditCardPresenterFactory
            .create(() -> cardApiServiceProvider.get(), () -> remoteLoggerProvider.get(),
                () -> analyticsTrackerProvider.get())));
  }

  private DeliveryOrdering deliveryOrdering;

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
    private final app.menu.delivery.DeliveryMenuModule deliveryMenuModule =
        new app.menu.delivery.DeliveryMenuModule();

    private final Provider<app.menu.delivery.DeliveryMenuView> presenterProvider;

    private MenuActivitySubcomponentImpl(com.qualafen.pelteria.ui.menu.MenuActivity seedInstance) {
      this.presenterProvider = DoubleCheck.provider(app.menu.delivery.ProvidesPresenterFactory.create(
          deliveryMenuModule, InstanceFactory.create(seedInstance), errorMessageResolverProvider,
          analyticsTrackerProvider, resourcesProvider));
    }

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
      private final app.delivery.menu.DeliveryMenuModule module =
          new app.delivery.menu.DeliveryMenuModule();

      private final Provider<ImageLoader> imageLoaderProvider;

      private final Provider<app.delivery.menu.DeliveryMenuPresenter> presenterProvider;

      private DeliveryMenuSubcomponentImpl(
          com.qualafen.pelteria.ui.menu.delivery.DeliveryMenuFragment seedInstance) {
        this.imageLoaderProvider = app.menu.delivery.ProvidesMenuRouterFactory.create(
            deliveryMenuModule, contextProvider, imageLoaderFactoryProvider);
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
    private final app.evnerel.DeliveryMenuItemModule module = new app.evnerel.DeliveryMenuItemModule();

    private final Provider<Context> activityContextProvider;

    private final Provider<app.cart.mapping.CartItemMapper> cartItemMapperProvider;

    private final Provider<app.order.selection.OrderSelectionManager> orderSelectionManagerProvider;

    private final Provider<app.evnerel.DeliveryMenuItemOptionsView> presenterProvider;

    private DeliveryMenuItemActivitySubcomponentImpl(
        com.qualafen.pelteria.ui.evnerel.DeliveryMenuItemActivity seedInstance) {
      this.activityContextProvider = InstanceFactory.create(seedInstance);
      this.cartItemMapperProvider = () -> new app.cart.mapping.CartItemMapper(
          currencyFormatterProvider.get(), resourcesProvider.get());
      this.orderSelectionManagerProvider = DoubleCheck.provider(
          app.evnerel.DeliveryMenuItemOptionsInteractorFactory.create(module, cartItemMapperProvider,
              resourcesProvider));
      this.presenterProvider = DoubleCheck.provider(
          app.evnerel.DeliveryMenuItemPresenterFactory.create(module,
              InstanceFactory.create(seedInstance), deliveryOrdering().cartApiClientProvider,
              errorMessageResolverProvider, orderSelectionManagerProvider, cartItemMapperProvider,
              resourcesProvider, deliveryOrdering().cartManagerProvider, analyticsTrackerProvider,
              remoteLoggerProvider, responseValidatorProvider, ecommerceAnalyticsProvider));
    }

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
      private final Provider<app.deliverymenu.DeliveryMenuItemOptionsPresenter> presenterProvider;

      private DeliveryMenuItemOptionsSubcomponentImpl(
          com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment seedInstance) {
        this.presenterProvider = DoubleCheck.provider(() ->
            new com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsPresenterImpl(
                seedInstance, orderSelectionManagerProvider.get(), cartItemMapperProvider.get(),
                new providers.ResourceProvider(resourcesProvider.get()), resourcesProvider.get()));
      }

      @Override
      public void inject(
          com.qualafen.pelteria.ui.evnerel.dialog.DeliveryMenuItemOptionsDialogFragment arg0) {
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
          Preconditions.checkBuilderRequirement(seedInstance,
              com.qualafen.pelteria.ui.evnerel.dialog.list.view.item_option.DeliveryMenuItemOptionView.class);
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
    private final app.di.cart.CartModule cartModule = new app.di.cart.CartModule();

    private final Provider<app.di.cart.CartPresenterCard> cartPresenterCardProvider;

    private final Provider<app.di.cart.CartView> presenterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private CartActivitySubcomponentImpl(com.qualafen.pelteria.ui.cart.CartActivity seedInstance) {
      this.cartPresenterCardProvider = DoubleCheck.provider(() -> new app.di.cart.CartPresenterCard(
          seedInstance, deliveryOrdering().cartApiClientProvider.get(), cardApiServiceProvider.get(),
          errorMessageResolverProvider.get(), deliveryOrdering().dropInGatewayProvider.get(),
          sessionManagerProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get(),
          deliveryOrdering().cartManagerProvider.get(),
          new mapper.CartModelMapper(currencyFormatterProvider.get(),
              sharedPreferencesManagerProvider.get()),
          new mapper.CardModelMapper(), currencyFormatterProvider.get(), remoteLoggerProvider.get(),
          sharedPreferencesManagerProvider.get(), seedInstance,
          deliveryOrdering().paymentContractProvider.get(),
          new app.cards2.GetCardsUseCase(cardsRepositoryProvider.get()),
          new app.cards2.CreateCardUseCase(cardsRepositoryProvider.get()),
          getFeatureFlagUseCaseProvider.get(), orderSessionManagerProvider.get()));
      this.presenterProvider =
          app.di.cart.CartViewBindingFactory.create(cartModule, cartPresenterCardProvider);
      this.imageLoaderProvider = app.di.cart.CartComponentProvider.create(cartModule,
          InstanceFactory.create(seedInstance), imageLoaderFactoryProvider);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
              .build(),
          Collections.emptyMap());
    }

    @Override
    public void inject(com.qualafen.pelteria.ui.cart.CartActivity arg0) {
      com.qualafen.pelteria.ui.cart.CartActivityInjector.injectListViewProvider(arg0,
          CartContainerViewSubcomponentBuilder::new);
      com.qualafen.pelteria.ui.cart.CartActivityInjector.injectListPresenterProvider(arg0,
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
        Provider<app.cart.item.CartItemPresenter> rowPresenterProvider =
            app.cart.item.CartItemPresenterModuleFactory.create(
                new app.cart.item.CartItemPresenterModule(), InstanceFactory.create(seedInstance),
                app.di.cart.CartBindingFactory.create(cartModule, presenterProvider));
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
        Provider<app.feedback.FeedbackPresenterImpl> rowPresenterProvider =
            app.feedback.FeedbackPresenterImplFactory.create(InstanceFactory.create(seedInstance),
                presenterProvider);
        return row -> com.qualafen.pelteria.ui.cart.list.view.cart_container_view
            .CartContainerViewInjector.injectPresenter(row, rowPresenterProvider.get());
      }
    }
  }

  // ---- scan to pay ----

  // ---- orders and feedback ----

  // ---- discounts ----

  // ---- account and settings ----

}
