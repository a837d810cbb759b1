/*
 * Gives a RestaurantDetailsItemView its RestaurantDetailsPresenter by writing the package-private
 * field that bindRestaurant and the feedback click use.
 */
package com.qualafen.pelteria.ui.order_details.list.view.restaurant_details;

import app.di.restaurant.RestaurantDetailsPresenter;

public final class RestaurantDetailsItemViewInjector {
    public static void setPresenter(final RestaurantDetailsItemView view, final RestaurantDetailsPresenter presenter) {
        view.presenter = presenter;
    }
}
