package app.delivery

import app.dailyevents2.UiDeliveryRestaurant
import app.ui.layout.Margins

/**
 * One delivery restaurant card of the daily events' horizontal delivery carousel.
 */
interface DeliveryContainerView {

    fun showData(data: UiDeliveryRestaurant)

    fun setMargins(margins: Margins)
}
