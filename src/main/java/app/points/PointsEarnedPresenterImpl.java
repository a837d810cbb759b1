package app.points;

import app.orders.OrderDetailsView;
import rows.ItemType1;

public class PointsEarnedPresenterImpl implements PointsEarnedPresenter {

    private final PointsEarnedView view;
    private final OrderDetailsView refresher;

    public PointsEarnedPresenterImpl(final PointsEarnedView view, final OrderDetailsView refresher) {
        this.view = view;
        this.refresher = refresher;
    }

    /**
     * Delegates to the order details view's hideKeyboard and touches nothing else.
     */
    @Override
    public void refreshPoints() {
        refresher.hideKeyboard();
    }

    @Override
    public void bindPoints(final ItemType1 rewardsEvent) {
        view.displayPoints(rewardsEvent);
    }

}
