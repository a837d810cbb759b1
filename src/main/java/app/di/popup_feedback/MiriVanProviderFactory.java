/*
 * The constructor and create only store the six providers, and nothing is resolved until get() is
 * called. Because get() calls every provider again, each presenter shares dependencies with
 * earlier ones only if those providers return shared instances. The view provider is typed to
 * FeedbackFactorsView, so the presenter's view is whatever object is bound to that interface.
 */
package app.di.popup_feedback;

import android.content.res.Resources;

import app.logging.RemoteLogger;
import app.mirivan.MiriVanContract;

import com.qualafen.pelteria.ui.popup_feedback.MiriVanPresenter;

import dagger.internal.Factory;

import error.ErrorMessageResolver;

import javax.inject.Provider;

import tracking2.AnalyticsTracker;

/**
 * Builds a new MiriVanPresenter on every get(). Each of the six dependencies is fetched from
 * its own provider at that moment. The view it receives is a FeedbackFactorsView, not a
 * MiriVanView.
 */
public final class MiriVanProviderFactory implements Factory<MiriVanPresenter> {
  /**
   * Supplies the view given to the presenter as its first argument.
   */
  private final Provider<FeedbackFactorsView> viewProvider;
  private final Provider<ErrorMessageResolver> errorMapperProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * Passed to the presenter in the fourth position, after Resources.
   */
  private final Provider<MiriVanContract> sequenceManagerProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<RemoteLogger> loggerProvider;

  /**
   * The parameter order must stay in step with create and with the argument order in get(),
   * because several parameters could be swapped by mistake without a visible error.
   */
  public MiriVanProviderFactory(
      Provider<FeedbackFactorsView> viewProvider,
      Provider<ErrorMessageResolver> errorMapperProvider,
      Provider<Resources> resourcesProvider,
      Provider<MiriVanContract> sequenceManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RemoteLogger> loggerProvider) {
    this.viewProvider = viewProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.sequenceManagerProvider = sequenceManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MiriVanPresenter get() {
    // The order must match the presenter's constructor: view, ErrorMessageResolver, Resources,
    // MiriVanContract, AnalyticsTracker, then RemoteLogger.
    return new MiriVanPresenter(
        viewProvider.get(),
        errorMapperProvider.get(),
        resourcesProvider.get(),
        sequenceManagerProvider.get(),
        analyticsProvider.get(),
        loggerProvider.get());
  }

  /**
   * This static entry point forwards its arguments unchanged to the constructor, in the same
   * order.
   */
  public static MiriVanProviderFactory create(
      Provider<FeedbackFactorsView> viewProvider,
      Provider<ErrorMessageResolver> errorMapperProvider,
      Provider<Resources> resourcesProvider,
      Provider<MiriVanContract> sequenceManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RemoteLogger> loggerProvider) {
    return new MiriVanProviderFactory(
        viewProvider,
        errorMapperProvider,
        resourcesProvider,
        sequenceManagerProvider,
        analyticsProvider,
        loggerProvider);
  }
}
