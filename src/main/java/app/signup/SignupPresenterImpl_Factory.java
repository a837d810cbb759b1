/*
 * Dagger factory for SignupPresenterImpl that holds one Provider per constructor argument, fifteen
 * in all. get() asks every provider once and passes the results to the constructor in its declared
 * parameter order, so each call builds a new presenter. Each new presenter registers itself as an
 * EnrollmentManager loading listener in its constructor, so each get() adds one more listener.
 * create() and the public constructor are equivalent ways for the component to obtain this
 * factory.
 */
package app.signup;

import android.content.res.Resources;

import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;

import dagger.internal.Factory;

import tracking2.AnalyticsTracker;

import app.analytics2.EcommerceAnalytics;
import app.api.service.OnboardingApiClient;
import app.coupons2.CouponManager;
import app.mapping.locations.LocationMapper;
import app.order.session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import app.user.UserRepositoryImpl;
import device.info.DeviceInfoProvider;
import error.ErrorMessageResolver;
import phoneverify.PhoneVerifier;

import javax.inject.Provider;

public final class SignupPresenterImpl_Factory implements Factory<SignupPresenterImpl> {
  private final Provider<SignupView> signupViewProvider;

  private final Provider<EnrollmentManager> enrollmentManagerProvider;

  /**
   * Supplies the app.order.session SessionManager, which is used for order creation and as the
   * fallback referral source. It is a separate type from the session.SessionManager further down.
   */
  private final Provider<SessionManager> orderSessionProvider;

  private final Provider<OnboardingApiClient> onboardingRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  /**
   * The presenter passes the resolved ErrorMessageResolver only to its base class and keeps no
   * field for it.
   */
  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private final Provider<PhoneVerifier> phoneVerifierProvider;

  private final Provider<CouponManager> couponManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocationMapper> locationMapperProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<UserRepositoryImpl> userRepositoryProvider;

  private final Provider<EcommerceAnalytics> ecommerceAnalyticsProvider;

  /**
   * Supplies the session.SessionManager that receives the tokenization key and feature flags after
   * signup.
   */
  private final Provider<session.SessionManager> sessionManagerProvider;

  /**
   * The providers are only stored here, and none of them is queried until get().
   */
  public SignupPresenterImpl_Factory(Provider<SignupView> signupViewProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<SessionManager> orderSessionProvider,
      Provider<OnboardingApiClient> onboardingRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<PhoneVerifier> phoneVerifierProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocationMapper> locationMapperProvider,
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<UserRepositoryImpl> userRepositoryProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider,
      Provider<session.SessionManager> sessionManagerProvider) {
    this.signupViewProvider = signupViewProvider;
    this.enrollmentManagerProvider = enrollmentManagerProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.phoneVerifierProvider = phoneVerifierProvider;
    this.couponManagerProvider = couponManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ecommerceAnalyticsProvider = ecommerceAnalyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Same result as calling the constructor. The parameters keep the order of the presenter's
   * constructor.
   */
  public static SignupPresenterImpl_Factory create(Provider<SignupView> signupViewProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<SessionManager> orderSessionProvider,
      Provider<OnboardingApiClient> onboardingRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<PhoneVerifier> phoneVerifierProvider,
      Provider<CouponManager> couponManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocationMapper> locationMapperProvider,
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<UserRepositoryImpl> userRepositoryProvider,
      Provider<EcommerceAnalytics> ecommerceAnalyticsProvider,
      Provider<session.SessionManager> sessionManagerProvider) {
    return new SignupPresenterImpl_Factory(signupViewProvider, enrollmentManagerProvider, orderSessionProvider, onboardingRepositoryProvider, analyticsProvider, deviceInfoProvider, errorMessageResolverProvider, phoneVerifierProvider, couponManagerProvider, resourcesProvider, locationMapperProvider, preferencesProvider, userRepositoryProvider, ecommerceAnalyticsProvider, sessionManagerProvider);
  }

  @Override
  public SignupPresenterImpl get() {
    // Every provider is asked again on each call. The arguments follow SignupPresenterImpl's
    // constructor order, with the view first, the order session third and the other session
    // manager last.
    return new SignupPresenterImpl(signupViewProvider.get(), enrollmentManagerProvider.get(), orderSessionProvider.get(), onboardingRepositoryProvider.get(), analyticsProvider.get(), deviceInfoProvider.get(), errorMessageResolverProvider.get(), phoneVerifierProvider.get(), couponManagerProvider.get(), resourcesProvider.get(), locationMapperProvider.get(), preferencesProvider.get(), userRepositoryProvider.get(), ecommerceAnalyticsProvider.get(), sessionManagerProvider.get());
  }
}
