/*
 * Supplies ScheduleManager from seven providers: get() reads one value from each and passes them
 * to AppModule.provideOrderHandler, which builds a new ScheduleManagerImpl. The providers cover
 * the schedule API service, enrollment manager, shared preferences manager, tracking2 analytics
 * tracker, remote logger, app.order.session SessionManager and ecommerce analytics.
 */
package app.di;

import app.analytics2.EcommerceAnalytics;
import app.api.service.ScheduleApiService;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import schedule2.ScheduleManager;
import tracking2.AnalyticsTracker;

/**
 * Holds only the module and the providers, all final. Calling get() twice yields two separate
 * ScheduleManagerImpl objects unless the caller caches them.
 */
public final class OrderHandlerFactory implements Factory<ScheduleManager> {
  private final AppModule module;

  private final Provider<ScheduleApiService> scheduleApiServiceProvider;

  private final Provider<EnrollmentManager> enrollmentManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EcommerceAnalytics> ecommerceAnalyticsProvider;

  /**
   * Stores the module and the seven providers without calling them. Providers are read only when
   * get() runs, so building this factory does not resolve any dependency.
   */
  public OrderHandlerFactory(AppModule module,
      Provider<ScheduleApiService> scheduleApiServiceProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider) {
    this.module = module;
    this.scheduleApiServiceProvider = scheduleApiServiceProvider;
    this.enrollmentManagerProvider = enrollmentManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.ecommerceAnalyticsProvider = ecommerceAnalyticsProvider;
  }

  /**
   * Static shortcut for the constructor, taking the same eight arguments in the same order.
   */
  public static OrderHandlerFactory create(AppModule module,
      Provider<ScheduleApiService> scheduleApiServiceProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider) {
    return new OrderHandlerFactory(module, scheduleApiServiceProvider, enrollmentManagerProvider, sharedPreferencesManagerProvider, analyticsTrackerProvider, remoteLoggerProvider, sessionManagerProvider, ecommerceAnalyticsProvider);
  }

  public static ScheduleManager proxyProvideOrderHandler(AppModule instance,
      ScheduleApiService apiService, EnrollmentManager enrollmentManager,
      SharedPreferencesManager sharedPreferencesManager, AnalyticsTracker analyticsTracker,
      RemoteLogger remoteLogger, SessionManager sessionManager, EcommerceAnalytics analytics) {
    // Arguments pass in the module method's order, with sessionManager before analytics. The
    // module reorders these two when it builds ScheduleManagerImpl. A null result is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderHandler(apiService, enrollmentManager, sharedPreferencesManager, analyticsTracker, remoteLogger, sessionManager, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScheduleManager get() {
    // Reads all seven providers on each call, in the proxy's parameter order.
    return proxyProvideOrderHandler(module, scheduleApiServiceProvider.get(), enrollmentManagerProvider.get(), sharedPreferencesManagerProvider.get(), analyticsTrackerProvider.get(), remoteLoggerProvider.get(), sessionManagerProvider.get(), ecommerceAnalyticsProvider.get());
  }
}
