/*
 * Sets PopupRewardsInfoActivity's package-private presenter field, which onCreate relies on before
 * calling init.
 */
package com.qualafen.pelteria.ui.rewards_info;

import rewardsinfo.PopupRewardsInfoPresenter;

public final class PopupRewardsInfoInjector {
    public static void injectPresenter(
        PopupRewardsInfoActivity target, PopupRewardsInfoPresenter presenter
    ) {
        target.presenter = presenter;
    }
}
