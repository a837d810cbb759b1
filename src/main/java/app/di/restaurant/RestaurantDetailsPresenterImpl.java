package app.di.restaurant;

import app.orders.OrderDetailsView;
import rows.ItemType0;

public class RestaurantDetailsPresenterImpl implements RestaurantDetailsPresenter {

    private final RestaurantDetailsView view;
    private final OrderDetailsView repository;

    public RestaurantDetailsPresenterImpl(RestaurantDetailsView view, OrderDetailsView repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        // Leave feedback: the order details open the feedback form.
        repository.openFeedbackForm();
    }

    @Override
    public void bindView(ItemType0 item) {
        // Passes the item straight to the view.
        view.bindFields(item);
    }
}
