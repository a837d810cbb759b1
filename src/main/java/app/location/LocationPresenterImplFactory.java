/*
 * Builds LocationPresenterImpl instances for Dagger. The constructor only stores six providers;
 * nothing is resolved until get(), which pulls one value from each and passes them in the
 * presenter's constructor order. Each get() creates a new presenter, and because that constructor
 * registers the presenter with the enrollment manager, every instance obtained here stays
 * registered until its unregister is called.
 */
package app.location;

import android.content.res.Resources;

import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;

import converter.EnrollmentConverter;

import dagger.internal.Factory;

import error.ErrorMessageResolver;

import javax.inject.Provider;

import tracking2.AnalyticsTracker;

public final class LocationPresenterImplFactory implements Factory<LocationPresenterImpl> {
  private final Provider<LocationView> viewProvider;

  private final Provider<EnrollmentManager> enrollmentManagerProvider;

  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<EnrollmentConverter> enrollmentConverterProvider;

  public LocationPresenterImplFactory(
      Provider<LocationView> viewProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EnrollmentConverter> enrollmentConverterProvider) {
    this.viewProvider = viewProvider;
    this.enrollmentManagerProvider = enrollmentManagerProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.enrollmentConverterProvider = enrollmentConverterProvider;
  }

  @Override
  public LocationPresenterImpl get() {
    // Arguments follow the constructor's order: view, enrollment manager, error resolver,
    // resources, analytics, converter; whether dependencies are shared between presenters depends
    // on what each provider returns.
    return new LocationPresenterImpl(
        viewProvider.get(),
        enrollmentManagerProvider.get(),
        errorMessageResolverProvider.get(),
        resourcesProvider.get(),
        analyticsProvider.get(),
        enrollmentConverterProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with the same six providers.
   */
  public static LocationPresenterImplFactory create(
      Provider<LocationView> viewProvider,
      Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EnrollmentConverter> enrollmentConverterProvider) {
    return new LocationPresenterImplFactory(
        viewProvider,
        enrollmentManagerProvider,
        errorMessageResolverProvider,
        resourcesProvider,
        analyticsProvider,
        enrollmentConverterProvider);
  }
}
