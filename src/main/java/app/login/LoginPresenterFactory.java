/*
 * Supplies LoginPresenter instances to the injection graph from fourteen providers, one per
 * constructor parameter. Nothing is cached: every get() builds a fresh presenter and so resolves
 * all fourteen providers again, including the LoginNavigator view. The constructor and create only
 * store the providers, so building this factory resolves no dependencies.
 */
package app.login;

import android.content.res.Resources;

import app.analytics2.EcommerceAnalytics;
import app.api.service.AuthApiClient;
import app.coupons2.CouponManager;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import com.qualafen.pelteria.data.api.graph_ql.service.create_session.CreateSessionGraphQLService;
import dagger.internal.Factory;
import device.info.DeviceInfoProvider;
import error.ErrorMessageResolver;
import javax.inject.Provider;
import phoneverify.PhoneVerifier;
import tracking2.AnalyticsTracker;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * The view is requested as LoginNavigator, the type the LoginPresenter constructor takes, not as
   * LoginView.
   */
  private final Provider<LoginNavigator> view;

  /**
   * Client whose requestPasswordReset the presenter calls for password resets.
   */
  private final Provider<AuthApiClient> authService;

  /**
   * GraphQL service the presenter uses for the create-session login request.
   */
  private final Provider<CreateSessionGraphQLService> createSessionService;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<ErrorMessageResolver> errorMessageResolver;

  private final Provider<CouponManager> couponManager;

  /**
   * Session manager from app.order.session. The field at 527 holds a type with the same simple
   * name from the session package, so the import and the fully qualified name must stay as they
   * are to keep the two apart.
   */
  private final Provider<SessionManager> userSession;

  private final Provider<RemoteLogger> remoteLogger;

  private final Provider<PhoneVerifier> phoneVerifier;

  /**
   * Resources also reach BasePresenter through the presenter's super call.
   */
  private final Provider<Resources> resources;

  private final Provider<session.SessionManager> sessionPreferences;

  /**
   * SharedPreferencesManager passed as the presenter's featureFlagStore, the source of locally
   * forced flags.
   */
  private final Provider<SharedPreferencesManager> featureFlagStore;

  /**
   * Source of the device id, model and OS version sent with each login.
   */
  private final Provider<DeviceInfoProvider> deviceInfo;

  /**
   * Its logLogin is called on each successful login.
   */
  private final Provider<EcommerceAnalytics> ecommerceAnalytics;

  /**
   * Stores each provider unchanged and calls none of them here, so the order in which dependencies
   * are constructed is set only by get().
   */
  public LoginPresenterFactory(Provider<LoginNavigator> view,
      Provider<AuthApiClient> authService,
      Provider<CreateSessionGraphQLService> createSessionService,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<ErrorMessageResolver> errorMessageResolver, Provider<CouponManager> couponManager,
      Provider<SessionManager> userSession, Provider<RemoteLogger> remoteLogger,
      Provider<PhoneVerifier> phoneVerifier, Provider<Resources> resources,
      Provider<session.SessionManager> sessionPreferences,
      Provider<SharedPreferencesManager> featureFlagStore,
      Provider<DeviceInfoProvider> deviceInfo,
      Provider<EcommerceAnalytics> ecommerceAnalytics) {
    this.view = view;
    this.authService = authService;
    this.createSessionService = createSessionService;
    this.analyticsTracker = analyticsTracker;
    this.errorMessageResolver = errorMessageResolver;
    this.couponManager = couponManager;
    this.userSession = userSession;
    this.remoteLogger = remoteLogger;
    this.phoneVerifier = phoneVerifier;
    this.resources = resources;
    this.sessionPreferences = sessionPreferences;
    this.featureFlagStore = featureFlagStore;
    this.deviceInfo = deviceInfo;
    this.ecommerceAnalytics = ecommerceAnalytics;
  }

  /**
   * Static twin of the constructor, with the same fourteen parameters in the same order.
   */
  public static LoginPresenterFactory create(Provider<LoginNavigator> view,
      Provider<AuthApiClient> authService,
      Provider<CreateSessionGraphQLService> createSessionService,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<ErrorMessageResolver> errorMessageResolver, Provider<CouponManager> couponManager,
      Provider<SessionManager> userSession, Provider<RemoteLogger> remoteLogger,
      Provider<PhoneVerifier> phoneVerifier, Provider<Resources> resources,
      Provider<session.SessionManager> sessionPreferences,
      Provider<SharedPreferencesManager> featureFlagStore,
      Provider<DeviceInfoProvider> deviceInfo,
      Provider<EcommerceAnalytics> ecommerceAnalytics) {
    return new LoginPresenterFactory(view, authService, createSessionService, analyticsTracker, errorMessageResolver, couponManager, userSession, remoteLogger, phoneVerifier, resources, sessionPreferences, featureFlagStore, deviceInfo, ecommerceAnalytics);
  }

  @Override
  public LoginPresenter get() {
    // The order follows the LoginPresenter constructor, which puts analyticsTracker and
    // errorMessageResolver before couponManager. That differs from the field order inside
    // LoginPresenter. Each provider is resolved once per call.
    return new LoginPresenter(view.get(),authService.get(),createSessionService.get(),analyticsTracker.get(),errorMessageResolver.get(),couponManager.get(),userSession.get(), remoteLogger.get(), phoneVerifier.get(), resources.get(), sessionPreferences.get(), featureFlagStore.get(), deviceInfo.get(),
        ecommerceAnalytics.get());
  }
}
