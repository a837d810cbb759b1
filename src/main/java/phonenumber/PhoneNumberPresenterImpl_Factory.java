/*
 * Builds PhoneNumberPresenterImpl instances for Dagger from seven providers, one per constructor
 * argument. The constructor or the static create method stores the providers. Each get call asks
 * every provider for a value and passes the values to the presenter constructor in its declared
 * order. Any change to that constructor's parameters must be mirrored in the fields, in both
 * creation paths of this class and in get.
 */
package phonenumber;

import android.content.res.Resources;

import error.ErrorMessageResolver;
import dagger.internal.Factory;
import phoneverify.PhoneVerifier;
import app.order.session.SessionManager;
import tracking2.AnalyticsTracker;
import app.user.UserRepository;
import javax.inject.Provider;

public final class PhoneNumberPresenterImpl_Factory implements Factory<PhoneNumberPresenterImpl> {
  private final Provider<PhoneNumberView> viewProvider;

  private final Provider<ErrorMessageResolver> errorMapperProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SessionManager> userSessionProvider;

  private final Provider<UserRepository> userServiceProvider;

  private final Provider<PhoneVerifier> verifierProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public PhoneNumberPresenterImpl_Factory(
      Provider<PhoneNumberView> viewProvider,
      Provider<ErrorMessageResolver> errorMapperProvider,
      Provider<Resources> resourcesProvider,
      Provider<SessionManager> userSessionProvider,
      Provider<UserRepository> userServiceProvider,
      Provider<PhoneVerifier> verifierProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.viewProvider = viewProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.userSessionProvider = userSessionProvider;
    this.userServiceProvider = userServiceProvider;
    this.verifierProvider = verifierProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Nothing is cached here: each call builds a new presenter. Whether the dependencies are shared
   * between presenters depends on the providers passed in.
   */
  @Override
  public PhoneNumberPresenterImpl get() {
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
   * Equivalent to calling the constructor, and the argument order must match it.
   */
  public static PhoneNumberPresenterImpl_Factory create(
      Provider<PhoneNumberView> viewProvider,
      Provider<ErrorMessageResolver> errorMapperProvider,
      Provider<Resources> resourcesProvider,
      Provider<SessionManager> userSessionProvider,
      Provider<UserRepository> userServiceProvider,
      Provider<PhoneVerifier> verifierProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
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
