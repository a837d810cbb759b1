/*
 * Operations the presenter drives on its view: clearing, filling restaurants then orders, setting
 * height, scrolling up.
 */
package app.events.horizontaldelivery

import app.dailyevents2.UiDeliveryRestaurant
import app.dailyevents2.UiOrderPlaced

interface HorizontalDeliveryView {
    fun showRestaurants(restaurants: List<UiDeliveryRestaurant>)
    fun clearItems()
    fun showOrders(orders: List<UiOrderPlaced>)

    fun setRestaurantHeightSpec(height: Int)

    fun scrollToTop()
}
