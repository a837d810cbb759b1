/*
 * Assigns the package-private presenter field of a JoinRewardsDialogFragment, so code outside its
 * package can set it.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards;

import app.join.JoinPresenter;

public final class JoinRewardsPresenterSetter {
    public static void setPresenter(JoinRewardsDialogFragment fragment, JoinPresenter presenter) {
        fragment.presenter = presenter;
    }
}
