/*
 * Supplies PushNotificationManager from eight providers. On each get() it reads a context,
 * response validator, resources, app.order.session SessionManager, enrollment manager, tracking2
 * analytics tracker, device info provider and rewards presenter, then hands them to
 * AppModule.providePushNotificationManager. That method constructs a new manager from them in the
 * same order, so every get() call builds a fresh PushNotificationManager.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import app.order.session.SessionManager;
import app.rewards2.RewardsPresenter;
import app.validation.ResponseValidator;
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;
import com.qualafen.pelteria.push.PushNotificationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.info.DeviceInfoProvider;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

/**
 * Keeps only the module and the providers as final fields, so a factory's wiring cannot change
 * after construction.
 */
public final class PushNotificationManagerFactory implements Factory<PushNotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseValidator> responseValidatorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<EnrollmentManager> enrollmentManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Named deviceInfoProvider rather than following the other providers' pattern; it is a Provider
   * of DeviceInfoProvider, not the device info itself.
   */
  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private final Provider<RewardsPresenter> rewardsPresenterProvider;

  /**
   * Stores the providers without reading them, so constructing the factory resolves none of the
   * eight dependencies.
   */
  public PushNotificationManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ResponseValidator> responseValidatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<RewardsPresenter> rewardsPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.responseValidatorProvider = responseValidatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.enrollmentManagerProvider = enrollmentManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.rewardsPresenterProvider = rewardsPresenterProvider;
  }

  /**
   * Static shortcut for the constructor, taking the same nine arguments in the same order.
   */
  public static PushNotificationManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<ResponseValidator> responseValidatorProvider,
      Provider<Resources> resourcesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<RewardsPresenter> rewardsPresenterProvider) {
    return new PushNotificationManagerFactory(module, contextProvider, responseValidatorProvider, resourcesProvider, sessionManagerProvider, enrollmentManagerProvider, analyticsTrackerProvider, deviceInfoProvider, rewardsPresenterProvider);
  }

  public static PushNotificationManager proxyProvidePushNotificationManager(AppModule instance,
      Context context, ResponseValidator responseValidator, Resources resources,
      SessionManager sessionManager, EnrollmentManager enrollmentManager,
      AnalyticsTracker analyticsTracker, DeviceInfoProvider deviceInfoProvider,
      RewardsPresenter rewardsPresenter) {
    // Passes the eight values in the module method's order. A null result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePushNotificationManager(context, responseValidator, resources, sessionManager, enrollmentManager, analyticsTracker, deviceInfoProvider, rewardsPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PushNotificationManager get() {
    // Reads all eight providers on each call, from context through to rewards presenter. Each
    // dependency is fetched anew, so any sharing of instances comes from those providers.
    return proxyProvidePushNotificationManager(module, contextProvider.get(), responseValidatorProvider.get(), resourcesProvider.get(), sessionManagerProvider.get(), enrollmentManagerProvider.get(), analyticsTrackerProvider.get(), deviceInfoProvider.get(), rewardsPresenterProvider.get());
  }
}
