/*
 * Connects a points-earned row to its collaborators: bindPoints hands the event to the
 * PointsEarnedView for display, and hideKeyboard forwards to the enclosing OrderDetailsView. It
 * holds no state beyond those two references.
 */
package app.points;

import app.orders.OrderDetailsView;
import rows.ItemType1;

public class PointsEarnedPresenterImpl implements PointsEarnedPresenter {

    private final PointsEarnedView view;
    private final OrderDetailsView orderDetailsPresenter;

    public PointsEarnedPresenterImpl(final PointsEarnedView view, final OrderDetailsView orderDetailsPresenter) {
        this.view = view;
        this.orderDetailsPresenter = orderDetailsPresenter;
    }

    /**
     * Delegates to the order details view's hideKeyboard and touches nothing else.
     */
    @Override
    public void hideKeyboard() {
        orderDetailsPresenter.hideKeyboard();
    }

    @Override
    public void bindPoints(final ItemType1 rewardsEvent) {
        view.displayPoints(rewardsEvent);
    }

}
