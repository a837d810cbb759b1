package app.di.restaurant;

import rows.RestaurantDetailsItem;

/**
 * Presenter for the restaurant details row.
 */
public interface RestaurantDetailsPresenter {

    void onStart();

    void bindView(RestaurantDetailsItem item);
}
