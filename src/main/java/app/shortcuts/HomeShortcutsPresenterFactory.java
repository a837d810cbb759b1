/*
 * Creates HomeShortcutsPresenter instances from eight providers, resolving each one only inside
 * get() and passing the results to the presenter's constructor in that constructor's order. That
 * constructor registers the new presenter as a listener with the order session, the feature-flag
 * session manager and the subsidy presenter. Each get() therefore yields a presenter that has
 * already subscribed to whatever instances those providers return.
 */
package app.shortcuts;

import android.content.Context;
import android.content.res.Resources;

import app.order.session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import app.subsidy.SubsidyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import phoneverify.PhoneVerifierImpl;

public final class HomeShortcutsPresenterFactory implements Factory<HomeShortcutsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SubsidyPresenter> subsidyStateProvider;

  /**
   * Shared-preferences store that the presenter checks before offering to pin either the rewards
   * or the subsidy shortcut.
   */
  private final Provider<SharedPreferencesManager> rewardsStateProvider;

  /**
   * The presenter uses this manager only to register itself as a reset listener and does not keep
   * it.
   */
  private final Provider<SessionManager> orderSessionProvider;

  /**
   * Fully qualified because two different SessionManager types are in use. The presenter reads
   * getAlertsEnabled from this one and also listens to it.
   */
  private final Provider<session.SessionManager> featureFlagsProvider;

  private final Provider<ShortcutManagerWrapper> shortcutsProvider;

  private final Provider<PhoneVerifierImpl> userStateProvider;

  public HomeShortcutsPresenterFactory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<SubsidyPresenter> subsidyStateProvider,
      Provider<SharedPreferencesManager> rewardsStateProvider,
      Provider<SessionManager> orderSessionProvider,
      Provider<session.SessionManager> featureFlagsProvider,
      Provider<ShortcutManagerWrapper> shortcutsProvider,
      Provider<PhoneVerifierImpl> userStateProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.subsidyStateProvider = subsidyStateProvider;
    this.rewardsStateProvider = rewardsStateProvider;
    this.orderSessionProvider = orderSessionProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.shortcutsProvider = shortcutsProvider;
    this.userStateProvider = userStateProvider;
  }

  public static HomeShortcutsPresenterFactory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<SubsidyPresenter> subsidyStateProvider,
      Provider<SharedPreferencesManager> rewardsStateProvider,
      Provider<SessionManager> orderSessionProvider,
      Provider<session.SessionManager> featureFlagsProvider,
      Provider<ShortcutManagerWrapper> shortcutsProvider,
      Provider<PhoneVerifierImpl> userStateProvider) {
    return new HomeShortcutsPresenterFactory(contextProvider, resourcesProvider,
        subsidyStateProvider, rewardsStateProvider, orderSessionProvider, featureFlagsProvider, shortcutsProvider, userStateProvider);
  }

  @Override
  public HomeShortcutsPresenter get() {
    // Every parameter has a distinct type, so a misordered argument fails to compile rather than
    // silently wiring the wrong dependency.
    return new HomeShortcutsPresenter(contextProvider.get(), resourcesProvider.get(), subsidyStateProvider.get(), rewardsStateProvider.get(), orderSessionProvider.get(), featureFlagsProvider.get(), shortcutsProvider.get(), userStateProvider.get());
  }
}
