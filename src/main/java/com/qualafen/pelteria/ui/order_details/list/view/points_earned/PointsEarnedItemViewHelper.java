package com.qualafen.pelteria.ui.order_details.list.view.points_earned;

import app.points.PointsEarnedPresenter;

/**
 * Dispatch injection to implementing class properties
 */
public final class PointsEarnedItemViewHelper {

    /**
     * Lives in the view's package to reach the package-private presenter field.
     */
    public static void injectPresenter(final PointsEarnedItemView view, final PointsEarnedPresenter presenter) {
        view.presenter = presenter;
    }

}
