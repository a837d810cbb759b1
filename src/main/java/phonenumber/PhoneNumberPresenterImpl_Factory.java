package phonenumber;

import android.content.res.Resources;

import error.ErrorMessageResolver;
import jq.c_2;
import phoneverify.PhoneVerifier;
import session.SessionManager;
import tracking2.AnalyticsTracker;
import app.user.UserRepository;
import zr.a_2;

/**
 * Every get() builds a new PhoneNumberPresenterImpl and pulls all seven dependencies at call time.
 * No instance is cached here.
 */
public final class PhoneNumberPresenterImpl_Factory implements c_2<PhoneNumberPresenterImpl> {
  private final a_2<PhoneNumberView> viewProvider;

  private final a_2<ErrorMessageResolver> errorMapperProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<SessionManager> userSessionProvider;

  private final a_2<UserRepository> userServiceProvider;

  private final a_2<PhoneVerifier> verifierProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  public PhoneNumberPresenterImpl_Factory(
      a_2<PhoneNumberView> viewProvider,
      a_2<ErrorMessageResolver> errorMapperProvider,
      a_2<Resources> resourcesProvider,
      a_2<SessionManager> userSessionProvider,
      a_2<UserRepository> userServiceProvider,
      a_2<PhoneVerifier> verifierProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.viewProvider = viewProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userSessionProvider = userSessionProvider;
    this.userServiceProvider = userServiceProvider;
    this.verifierProvider = verifierProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PhoneNumberPresenterImpl get() {
    // The order follows the PhoneNumberPresenterImpl constructor, where errorMapper comes second,
    // ahead of resources. All types differ, so a swapped pair would not compile.
    return new PhoneNumberPresenterImpl(
        viewProvider.get(),
        errorMapperProvider.get(),
        resourcesProvider.get(),
        userSessionProvider.get(),
        userServiceProvider.get(),
        verifierProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static PhoneNumberPresenterImpl_Factory create(
      a_2<PhoneNumberView> viewProvider,
      a_2<ErrorMessageResolver> errorMapperProvider,
      a_2<Resources> resourcesProvider,
      a_2<SessionManager> userSessionProvider,
      a_2<UserRepository> userServiceProvider,
      a_2<PhoneVerifier> verifierProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new PhoneNumberPresenterImpl_Factory(
        viewProvider,
        errorMapperProvider,
        resourcesProvider,
        userSessionProvider,
        userServiceProvider,
        verifierProvider,
        analyticsProvider);
  }
}
