/*
 * Dagger factory that constructs a new GardaTecPresenter on every get(), taking one value from
 * each of its ten providers. The fields only hold providers and nothing is resolved until get()
 * runs, so each presenter receives whatever the providers return at that call.
 */
package gardatec;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

import app.api.service.ReferralService;
import app.context.ShareIntentFactory;
import app.order.session.SessionManager;
import app.user.UserRepository;
import error.ErrorMessageResolver;
import tracking2.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class GardaTecFactory implements Factory<GardaTecPresenter> {
  /**
   * Supplies the ReferralShareView, which the presenter keeps for itself and also passes to its
   * BasePresenter superclass.
   */
  private final Provider<ReferralShareView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReferralService> referralApiProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the ErrorMessageResolver, which goes in as the sixth constructor argument and is
   * forwarded to BasePresenter.
   */
  private final Provider<ErrorMessageResolver> sessionProvider;

  /**
   * Supplies the SessionManager, the seventh argument, which the presenter reads the stored
   * referral code from and writes a fetched code back to.
   */
  private final Provider<SessionManager> shareProvider;

  private final Provider<ClipboardManager> clipboardProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the ShareIntentFactory that the presenter uses to wrap its share Intent in a chooser.
   */
  private final Provider<ShareIntentFactory> shareBuilderProvider;

  public GardaTecFactory(Provider<ReferralShareView> viewProvider, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReferralService> referralApiProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ErrorMessageResolver> sessionProvider, Provider<SessionManager> shareProvider, Provider<ClipboardManager> clipboardProvider, Provider<Resources> resourcesProvider, Provider<ShareIntentFactory> shareBuilderProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.referralApiProvider = referralApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.shareProvider = shareProvider;
    this.clipboardProvider = clipboardProvider;
    this.resourcesProvider = resourcesProvider;
    this.shareBuilderProvider = shareBuilderProvider;
  }

  public static GardaTecFactory create(Provider<ReferralShareView> viewProvider, Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReferralService> referralApiProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ErrorMessageResolver> sessionProvider, Provider<SessionManager> shareProvider, Provider<ClipboardManager> clipboardProvider, Provider<Resources> resourcesProvider, Provider<ShareIntentFactory> shareBuilderProvider) {
    return new GardaTecFactory(viewProvider, contextProvider, userRepositoryProvider, referralApiProvider, analyticsProvider, sessionProvider, shareProvider, clipboardProvider, resourcesProvider, shareBuilderProvider);
  }

  @Override
  public GardaTecPresenter get() {
    // Arguments are matched by position and must follow GardaTecPresenter's constructor order,
    // which puts the ErrorMessageResolver before the SessionManager.
    return new GardaTecPresenter(viewProvider.get(), contextProvider.get(), userRepositoryProvider.get(), referralApiProvider.get(), analyticsProvider.get(), sessionProvider.get(), shareProvider.get(), clipboardProvider.get(), resourcesProvider.get(), shareBuilderProvider.get());
  }
}
