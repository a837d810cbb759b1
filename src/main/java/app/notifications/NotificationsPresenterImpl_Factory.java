package app.notifications;

import android.content.res.Resources;

import java.util.Timer;

import app.api.service.NotificationApiClient;

import error.ErrorMessageResolver;

import jq.c_2;

import tracking2.AnalyticsTracker;

import zr.a_2;

/**
 * Builds a new NotificationsPresenterImpl on each get, reading every provider afresh.
 */
public final class NotificationsPresenterImpl_Factory implements c_2<NotificationsPresenterImpl> {
  private final a_2<NotificationsView> viewProvider;

  private final a_2<NotificationApiClient> repositoryProvider;

  /**
   * Despite its name, this provider supplies the ErrorMessageResolver argument.
   */
  private final a_2<ErrorMessageResolver> utilsProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<Timer> timerProvider;

  public NotificationsPresenterImpl_Factory(a_2<NotificationsView> viewProvider,
      a_2<NotificationApiClient> repositoryProvider,
      a_2<ErrorMessageResolver> utilsProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<Resources> resourcesProvider,
      a_2<Timer> timerProvider) {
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

  public static NotificationsPresenterImpl_Factory create(a_2<NotificationsView> viewProvider,
      a_2<NotificationApiClient> repositoryProvider,
      a_2<ErrorMessageResolver> utilsProvider,
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<Resources> resourcesProvider,
      a_2<Timer> timerProvider) {
    return new NotificationsPresenterImpl_Factory(viewProvider, repositoryProvider, utilsProvider, analyticsProvider, resourcesProvider, timerProvider);
  }
}
