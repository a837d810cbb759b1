/*
 * Declares the contract for turning mobile order details and delivery events into placed-order
 * rows. One call maps a single order; the other returns a list per delivery event.
 */
package app.ordering

import app.dailyevents2.UiOrderPlaced
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse

interface OrderPlacedModelMapper {

    fun mapOrderPlaced(orderPlaced: MobileOrderDetailsResponse): UiOrderPlaced

    fun mapDeliveryOrders(deliveryEventResponse: DeliveryEventResponse): List<UiOrderPlaced>
}
