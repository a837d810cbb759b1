/*
 * Dagger Android injector for JoinRewardsDialogFragment, whose abstract Builder is what creates it
 * in the injection graph.
 */
package app.rewards.presenter;

import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards.JoinRewardsDialogFragment;

import dagger.android.AndroidInjector;

public interface JoinRewardsDialogSubcomponent
    extends AndroidInjector<JoinRewardsDialogFragment> {
  abstract class Builder extends AndroidInjector.Builder<JoinRewardsDialogFragment> {}
}
