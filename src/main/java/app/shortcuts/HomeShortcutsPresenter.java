package app.shortcuts;

import android.content.Context;
import android.content.res.Resources;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;

import app.order.session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import app.subsidy.SubsidyPresenter;
import app.subsidy.SubsidyPresenterImpl;
import phoneverify.PhoneVerifierImpl;
import app.highlight.HighlightedText;

import java.util.Arrays;

/**
 *
 * This class is responsible for overseeing shortcut states on the Home Page.
 */

public class HomeShortcutsPresenter implements ShortcutActions,
                                               SessionManager.ResetListener,
                                               session.SessionManager.SessionListener,
                                               SubsidyPresenterImpl.SubsidyListener {

  private final Context context;
  private final Resources resources;
  private final ShortcutManagerWrapper shortcuts;

  private final SharedPreferencesManager rewardsState;
  private final SubsidyPresenter subsidyState;
  private final session.SessionManager featureFlags;
  private final PhoneVerifierImpl userState;

  /**
   * Every field is assigned before the listeners are registered, so a callback fired during
   * addListener sees a fully set up presenter.
   */
  public HomeShortcutsPresenter(Context context,
                                Resources resources,
                                SubsidyPresenter subsidyState,
                                SharedPreferencesManager rewardsState,
                                SessionManager orderSession,
                                session.SessionManager featureFlags,
                                ShortcutManagerWrapper shortcuts,
                                PhoneVerifierImpl userState) {

    this.context = context;
    this.shortcuts = shortcuts;
    this.resources = resources;
    this.subsidyState = subsidyState;
    this.rewardsState = rewardsState;
    this.featureFlags = featureFlags;
    this.userState = userState;

    //noinspection ConstantConditions
    orderSession.addResetListener(this);
    //noinspection ConstantConditions
    featureFlags.addListener(this);
    subsidyState.addListener(this);
  }

  //region SubsidyListener
  @Override
  public void onState(HighlightedText state) {
    // A new subsidy state publishes the dynamic shortcut and re-enables a pinned one that onLoaded
    // or onReset disabled.
    addSubsidyDynamicShortcut();
    shortcuts.enableShortcuts(Arrays.asList("pinned_subsidy"));
  }

  @Override
  public void onLoaded() {
    // Withdraws both subsidy shortcuts. In this class, only onState enables the pinned one again.
    shortcuts.removeDynamicShortcuts(Arrays.asList("subsidy_dynamic"));
    shortcuts.disableShortcuts(Arrays.asList("pinned_subsidy"));
  }

  @Override
  public void onError(boolean didShowToast, Throwable exception) {
    // no implementation required
  }
  //endregion

  //region ShortcutActions impl
  /**
   * Removes the dynamic Rewards shortcut and refreshes the pinned one if it exists.
   */
  @Override
  public void updateRewardsShortcut() {
    // These ids must match the ones used when pinning and publishing, or stale shortcuts stay
    // behind.
    shortcuts.removeDynamicShortcuts(Arrays.asList("rewards_dynamic"));
    if (shortcuts.isShortcutPinned("pinned_rewards")) {
      // ShortcutHelper also requires pin-request support here, so on launchers that cannot pin the
      // refresh does nothing.
      shortcuts.updatePinnedShortcut("pinned_rewards", HomeNavigationActivity.createRewardsIntent(context),
                                     resources.getString(R.string.rewards_short_label),
                                     resources.getString(R.string.rewards_shortcut_long),
                                     R.drawable.ic_shortcut_rewards);
    }
  }

  /**
   * Removes the dynamic Subsidy shortcut and refreshes the pinned one if it exists.
   */
  @Override
  public void updateSubsidyShortcut() {
    shortcuts.removeDynamicShortcuts(Arrays.asList("subsidy_dynamic"));
    if (shortcuts.isShortcutPinned("pinned_subsidy")) {
      shortcuts.updatePinnedShortcut("pinned_subsidy", HomeNavigationActivity.createSubsidyIntent(context),
                                     resources.getString(R.string.subsidy_short_label),
                                     resources.getString(R.string.subsidy_shortcut_long),
                                     R.drawable.ic_shortcut_discounts);
    }
  }

  /**
   * Overseeing the pinned state of the Rewards Program Shortcut widget. It can be pinned when:
   *  1) The user has NOT already pinned it
   *  2) The user has NOT declined the opportunity
   *  3) The alerts features is enabled
   *  4) The device supports shortcuts
   *  5) The user needs no verification
   */
  @Override
  public boolean canPinRewards() {
    // Rewards is gated on the alerts flag and phone verification, while subsidy depends on subsidy
    // state instead.
    return !shortcuts.isShortcutPinned("pinned_rewards") &&
           !rewardsState.isDidDisplayNoThankRewardsShortcut() &&
           //noinspection ConstantConditions
           featureFlags.getAlertsEnabled() &&
           shortcuts.isSupported() &&
           !userState.needsVerification();
  }

  /**
   * Requests pinning the Rewards Shortcut when alerts are enabled.
   */
  @Override
  public void pinRewardsShortcut() {
    //noinspection ConstantConditions
    if (featureFlags.getAlertsEnabled()) {
      // Only the alerts flag is rechecked here. The pinned, declined, support and verification
      // conditions are left to canPinRewards.
      shortcuts.requestPinShortcut("pinned_rewards", HomeNavigationActivity.createRewardsIntent(context),
                                   resources.getString(R.string.rewards_short_label),
                                   resources.getString(R.string.rewards_shortcut_long),
                                   R.drawable.ic_shortcut_rewards);
    }
  }

  /**
   * Overseeing the pinned state of the Subsidy Shortcut widget. It can be pinned when:
   *  1) The user has NOT already pinned it
   *  2) The user has NOT declined the opportunity
   *  3) The device supports shortcuts
   *  4) The subsidy is not missing
   *  5) The user has a subsidy
   */
  @Override
  public boolean canPinSubsidy() {
    // Both isMissing and hasSubsidy must agree before the subsidy can be offered for pinning.
    return !shortcuts.isShortcutPinned("pinned_subsidy") &&
           !rewardsState.isDidDisplayNoThankSubsidyShortcut() &&
           shortcuts.isSupported() &&
           !subsidyState.isMissing() &&
           subsidyState.hasSubsidy();
  }

  /**
   * Requests pinning the Subsidy Shortcut when the user has a subsidy.
   */
  @Override
  public void pinSubsidyShortcut() {
    // Only hasSubsidy is rechecked here. isMissing and the other canPinSubsidy conditions are not.
    if (subsidyState.hasSubsidy()) {
      shortcuts.requestPinShortcut("pinned_subsidy",
                                   HomeNavigationActivity.createSubsidyIntent(context),
                                   resources.getString(R.string.subsidy_short_label),
                                   resources.getString(R.string.subsidy_shortcut_long),
                                   R.drawable.ic_shortcut_discounts);
    }
  }
  //endregion

  //region Private
  /**
   * Adds the dynamic subsidy shortcut.
   */
  private void addSubsidyDynamicShortcut() {
    // Published under "subsidy_dynamic", the id that updateSubsidyShortcut, onLoaded and onReset
    // remove.
    shortcuts.addDynamicShortcuts("subsidy_dynamic",
                                  HomeNavigationActivity.createSubsidyIntent(context),
                                  resources.getString(R.string.subsidy_short_label),
                                  resources.getString(R.string.subsidy_shortcut_long),
                                  R.drawable.ic_shortcut_discounts);
  }
  //endregion


  @Override
  public void onReset() {
    // Pinned shortcuts are disabled rather than removed, because the app cannot unpin them.
    // Dynamic ones are removed outright.
    shortcuts.disableShortcuts(Arrays.asList("pinned_subsidy", "pinned_rewards"));
    shortcuts.removeDynamicShortcuts(Arrays.asList("subsidy_dynamic", "rewards_dynamic"));
  }
}
