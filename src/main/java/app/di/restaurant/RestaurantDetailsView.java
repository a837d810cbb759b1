package app.di.restaurant;

import rows.RestaurantDetailsItem;

/**
 * View that shows a restaurant details item.
 */
public interface RestaurantDetailsView {

    void bindFields(RestaurantDetailsItem item);
}
