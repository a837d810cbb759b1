/*
 * Actions of the horizontal delivery container: loading its data, opening a restaurant or order,
 * and reporting restaurant height.
 */
package app.events.horizontaldelivery

import app.dailyevents2.UiHorizontalDeliveryContainer

interface HorizontalDeliveryPresenter {
    fun showData(data : UiHorizontalDeliveryContainer)
    fun openRestaurant(restaurantId: Long, eventId: Long, restaurantName: String)
    fun openOrder(orderId: String)

    fun updateRestaurantHeight(height: Int)
}
