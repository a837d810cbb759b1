/*
 * Contract for a delivery restaurant row: bind its data, then handle clicks.
 */
package app.events.deliveryrestaurant

import app.dailyevents2.UiDeliveryRestaurant

interface DeliveryRestaurantPresenter {
    fun bind(data: UiDeliveryRestaurant)
    fun onItemClick()
}
