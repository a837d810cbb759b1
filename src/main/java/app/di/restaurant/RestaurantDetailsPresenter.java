/*
 * Presenter contract for the restaurant details row: binding one item and requesting feedback.
 */
package app.di.restaurant;

import rows.ItemType0;

public interface RestaurantDetailsPresenter {

    void leaveFeedback();

    void bindView(ItemType0 item);
}
