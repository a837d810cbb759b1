/*
 * Presenter that forwards item binding to RestaurantDetailsView and feedback requests to the
 * injected OrderDetailsView. It keeps no state beyond these two references.
 */
package app.di.restaurant;

import app.orders.OrderDetailsView;
import rows.ItemType0;

public class RestaurantDetailsPresenterImpl implements RestaurantDetailsPresenter {

    private final RestaurantDetailsView view;
    private final OrderDetailsView orderDetailsPresenter;

    public RestaurantDetailsPresenterImpl(RestaurantDetailsView view, OrderDetailsView orderDetailsPresenter) {
        this.view = view;
        this.orderDetailsPresenter = orderDetailsPresenter;
    }

    @Override
    public void leaveFeedback() {
        // Leave feedback: the order details open the feedback form.
        orderDetailsPresenter.openFeedbackForm();
    }

    @Override
    public void bindView(ItemType0 item) {
        // No transformation happens here; the view receives the item exactly as given.
        view.bindFields(item);
    }
}
