/*
 * View contract: fills its fields from one ItemType0 row passed in by the presenter.
 */
package app.di.restaurant;

import rows.ItemType0;

public interface RestaurantDetailsView {

    void bindFields(ItemType0 item);
}
