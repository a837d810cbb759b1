/*
 * Sets the item view's presenter field directly, so it can be wired without going through the
 * AndroidInjector path.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_points_change;

import app.rewards.ItemEventHandler;

public final class RewardsPointsChangePresenterInjector {

    public static void injectPresenter(RewardsPointsChangeItemView itemView, ItemEventHandler presenter) {
        itemView.presenter = presenter;
    }
}
