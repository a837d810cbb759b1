package app.notifications;

import android.content.res.Resources;

import java.util.Timer;

import app.api.service.NotificationApiClient;

import error.ErrorMessageResolver;

import dagger.internal.Factory;

import tracking2.AnalyticsTracker;

import javax.inject.Provider;

/**
 * Builds a new NotificationsPresenterImpl on each get, reading every provider afresh.
 */
public final class NotificationsPresenterImpl_Factory implements Factory<NotificationsPresenterImpl> {
  private final Provider<NotificationsView> viewProvider;

  private final Provider<NotificationApiClient> repositoryProvider;

  /**
   * Despite its name, this provider supplies the ErrorMessageResolver argument.
   */
  private final Provider<ErrorMessageResolver> utilsProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Timer> timerProvider;

  public NotificationsPresenterImpl_Factory(Provider<NotificationsView> viewProvider,
      Provider<NotificationApiClient> repositoryProvider,
      Provider<ErrorMessageResolver> utilsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<Timer> timerProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public NotificationsPresenterImpl get() {
    // The arguments must follow the constructor's order: view, repository, error resolver,
    // analytics, resources, timer.
    return new NotificationsPresenterImpl(viewProvider.get(), repositoryProvider.get(), utilsProvider.get(), analyticsProvider.get(), resourcesProvider.get(), timerProvider.get());
  }

  public static NotificationsPresenterImpl_Factory create(Provider<NotificationsView> viewProvider,
      Provider<NotificationApiClient> repositoryProvider,
      Provider<ErrorMessageResolver> utilsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<Resources> resourcesProvider,
      Provider<Timer> timerProvider) {
    return new NotificationsPresenterImpl_Factory(viewProvider, repositoryProvider, utilsProvider, analyticsProvider, resourcesProvider, timerProvider);
  }
}
