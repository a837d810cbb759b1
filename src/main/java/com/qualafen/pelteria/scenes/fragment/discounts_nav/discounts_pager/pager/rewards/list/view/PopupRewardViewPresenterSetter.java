/*
 * Assigns the package-private presenter field of a PopupRewardView, so code outside its package
 * can set it.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view;

import di.module.RewardsPresenter;

public final class PopupRewardViewPresenterSetter {
    public static void setPresenter(PopupRewardView view, RewardsPresenter presenter) {
        view.presenter = presenter;
    }
}
