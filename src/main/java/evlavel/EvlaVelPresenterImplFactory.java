/*
 * Creates EvlaVelPresenterImpl instances for injection from providers of the view, a DateFormatter
 * from app.datetime, an AnalyticsTracker and Android Resources. The constructor and the static
 * create method keep the providers as given. Resolution waits for get, so a provider is asked for
 * its value only when a presenter is built. Its output type is the one
 * EvlaVelModule_ProvidePresenterFactory takes a Provider for and exposes as EvlaVelPresenter.
 */
package evlavel;

import android.content.res.Resources;

import app.datetime.DateFormatter;
import dagger.internal.Factory;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

/**
 * Each get() constructs a new EvlaVelPresenterImpl from the current provider values. No instance
 * is reused.
 */
public final class EvlaVelPresenterImplFactory implements Factory<EvlaVelPresenterImpl> {
  /**
   * The view is resolved per presenter, so each presenter is tied to whatever view the provider
   * returns when it is built.
   */
  private final Provider<EvlaVelView> viewProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Resources> resourcesProvider;

  public EvlaVelPresenterImplFactory(Provider<EvlaVelView> viewProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Resources> resourcesProvider) {
    this.viewProvider = viewProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EvlaVelPresenterImpl get() {
    // Argument order matches the EvlaVelPresenterImpl constructor: view, date formatter,
    // analytics tracker, resources.
    return new EvlaVelPresenterImpl(
        viewProvider.get(),
        dateFormatterProvider.get(),
        analyticsProvider.get(),
        resourcesProvider.get());
  }

  public static EvlaVelPresenterImplFactory create(Provider<EvlaVelView> viewProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Resources> resourcesProvider) {
    return new EvlaVelPresenterImplFactory(viewProvider, dateFormatterProvider, analyticsProvider, resourcesProvider);
  }
}
