/*
 * Display side of the delivery restaurant row, driven by DeliveryRestaurantPresenterImpl's bind.
 */
package app.events.deliveryrestaurant

import app.dailyevents2.UiDeliveryRestaurant
import app.ui.layout.Margins

interface DeliveryRestaurantView {
    fun showData(data: UiDeliveryRestaurant)
    fun setMargins(margins: Margins)
}
