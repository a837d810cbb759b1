/*
 * Builds a new NotificationsPresenterImpl on every get(), drawing one value from each of six
 * providers in constructor order. Nothing is cached here, so whether the view, timer and other
 * dependencies are shared across presenters is up to the providers passed in.
 */
package app.notifications;

import android.content.res.Resources;

import java.util.Timer;

import app.api.service.NotificationApiClient;

import error.ErrorMessageResolver;

import dagger.internal.Factory;

import tracking2.AnalyticsTracker;

import javax.inject.Provider;

public final class NotificationsPresenterImpl_Factory implements Factory<NotificationsPresenterImpl> {
  private final Provider<NotificationsView> viewProvider;

  private final Provider<NotificationApiClient> repositoryProvider;

  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the Timer the presenter uses for its fetch timeout.
   */
  private final Provider<Timer> timerProvider;

  public NotificationsPresenterImpl_Factory(Provider<NotificationsView> viewProvider,
      Provider<NotificationApiClient> repositoryProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<Timer> timerProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public NotificationsPresenterImpl get() {
    // Each argument type differs, so a reordering here would fail to compile rather than swap
    // dependencies.
    return new NotificationsPresenterImpl(viewProvider.get(), repositoryProvider.get(), errorMessageResolverProvider.get(), analyticsProvider.get(), resourcesProvider.get(), timerProvider.get());
  }

  /**
   * Same as the constructor; the providers are stored, not called, so nothing is resolved until
   * get().
   */
  public static NotificationsPresenterImpl_Factory create(Provider<NotificationsView> viewProvider,
      Provider<NotificationApiClient> repositoryProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<Timer> timerProvider) {
    return new NotificationsPresenterImpl_Factory(viewProvider, repositoryProvider, errorMessageResolverProvider, analyticsProvider, resourcesProvider, timerProvider);
  }
}
