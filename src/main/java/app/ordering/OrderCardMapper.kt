/*
 * Turns mobile-order and delivery-event responses into UiOrderPlaced cards for display. Each
 * public mapper picks a canceled or a placed builder per order: mobile orders by
 * isDeclinedOrCanceled, delivery orders by whether canceledDate is set. Every builder follows the
 * same pattern: summarize the item names, build a title from string resources, and choose the
 * error or success banner color and icon. Only the pickup builder uses the date formatter, and
 * delivery cards take the event id and account name passed down from their parent event.
 */
package app.ordering

import android.content.res.Resources
import app.datetime2.DateFormatter
import app.dailyevents2.UiOrderPlaced
import app.extensions.isoToDateTime as parseIsoDateTime
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.rest.response.orders.DeliveryOrderResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse

// should this be moved close to mobile/schedule presenters?
class OrderCardMapper constructor(
    private val resources: Resources,
    private val dateTimeFormatManager: DateFormatter)
    : OrderPlacedModelMapper {

    /**
     * Canceled or declined mobile orders get the error banner and a canceled title; every other
     * mobile order is built as a pickup card with the success banner.
     */
    override fun mapOrderPlaced(mobileOrder: MobileOrderDetailsResponse): UiOrderPlaced {
        return if (mobileOrder.isDeclinedOrCanceled) canceledMobileOrderItem(mobileOrder)
        else pickupOrderItem(mobileOrder)
    }

    /**
     * Produces one card per entry in selectOrders, in the same order, so an event with no selected
     * orders yields an empty list; every card shares the event's id and accountName.
     */
    override fun mapDeliveryOrders(deliveryEvent: DeliveryEventResponse): List<UiOrderPlaced> {
        return deliveryEvent.selectOrders.map {
            if (it.canceledDate != null) canceledDeliveryItem(it, deliveryEvent.id, deliveryEvent.accountName)
            else placedDeliveryItem(it, deliveryEvent.id, deliveryEvent.accountName)
        }
    }

    /**
     * The title shows the numeric order id, while the card's orderId is the requestId, so the two
     * values can differ; location and canceled date stay null when the response has none.
     */
    private fun canceledDeliveryItem(deliveryOrder: DeliveryOrderResponse, eventId: Long, accountName: String): UiOrderPlaced {
        val canceledDate = deliveryOrder.canceledDate?.parseIsoDateTime()
        val items = deliveryOrder.items.map { it.name }.summarizeItemNames()
        val title = resources.getString(R.string.order_number_canceled, deliveryOrder.id.toString())
        val vendorLocation = deliveryOrder.location?.deliveryLocationName
        return UiOrderPlaced(orderId = deliveryOrder.requestId,
                eventId = eventId,
                bannerThemeColor = R.color.error_variant,
                bannerIconResource = R.drawable.img_error_exclamation,
                orderItems = items,
                locationName = vendorLocation,
                accountName = accountName,
                canceledDate = canceledDate,
                title = title,
                isDelivery = true)
    }

    /**
     * The title shows the pickup id rather than the order id, and canceledAt is parsed only when
     * it is present.
     */
    private fun canceledMobileOrderItem(mobileOrder: MobileOrderDetailsResponse): UiOrderPlaced {
        val items = mobileOrder.items.map { it.name }.summarizeItemNames()
        val canceledToday = mobileOrder.canceledAt?.parseIsoDateTime()
        val title = resources.getString(R.string.order_number_canceled, mobileOrder.pickupInfo.pickupId)
        val accountName = mobileOrder.account.name
        val vendorLocation = mobileOrder.location?.name
        return UiOrderPlaced(orderId = mobileOrder.id,
                eventId = mobileOrder.eventId,
                bannerThemeColor = R.color.error_variant,
                bannerIconResource = R.drawable.img_error_exclamation,
                orderItems = items,
                locationName = vendorLocation,
                accountName = accountName,
                canceledDate = canceledToday,
                title = title,
                isDelivery = false)
    }

    /**
     * Uses the plain placed title with no order number, together with the success banner and icon.
     */
    private fun placedDeliveryItem(deliveryOrder: DeliveryOrderResponse, eventId: Long, accountName: String): UiOrderPlaced {
        val orderPlacedDate = deliveryOrder.canceledDate?.parseIsoDateTime()
        val orderedItems = deliveryOrder.items.map { it.name }.summarizeItemNames()
        val title = resources.getString(R.string.order_placed)
        val vendorLocation = deliveryOrder.location?.deliveryLocationName

        return UiOrderPlaced(orderId = deliveryOrder.requestId,
                eventId = eventId,
                bannerThemeColor = R.color.success_variant_one,
                bannerIconResource = R.drawable.img_success_checkmark,
                orderItems = orderedItems,
                locationName = vendorLocation,
                accountName = accountName,
                canceledDate = orderPlacedDate,
                title = title,
                isDelivery = true)
    }

    /**
     * The title substitutes the pickup id and the pickup time, parsed from ISO and formatted as a
     * time of day, into the pickup_order_number_at string.
     */
    private fun pickupOrderItem(mobileOrder: MobileOrderDetailsResponse): UiOrderPlaced {
        val items = mobileOrder.items.map { it.name }.summarizeItemNames()
        val accountName = mobileOrder.account.name
        val orderTimestamp = mobileOrder.pickupInfo.pickupTime.parseIsoDateTime()
        val formattedPickupTime = dateTimeFormatManager.formatTime(orderTimestamp)
        val title = resources.getString(R.string.pickup_order_number_at, mobileOrder.pickupInfo.pickupId, formattedPickupTime)
        val vendorLocation = mobileOrder.location?.name
        val status = mobileOrder.canceledAt?.parseIsoDateTime()

        return UiOrderPlaced(orderId = mobileOrder.id,
                eventId = mobileOrder.eventId,
                bannerThemeColor = R.color.success_variant_one,
                bannerIconResource = R.drawable.img_success_checkmark,
                orderItems = items,
                locationName = vendorLocation,
                accountName = accountName,
                canceledDate = status,
                title = title,
                isDelivery = false)
    }

    // Joins item names, prefixing repeated items with their count, e.g. "(2) Soup, Salad"
    private fun List<String>.summarizeItemNames(): String {
        // mutableMapOf returns an insertion-ordered map, so the output lists each name at the
        // position where it first appears.
        val cartItems = mutableMapOf<String, Int>()
        for (item in this) {
            when {
                // containsKey was checked just before, so this lookup reads the count already
                // stored for the name.
                cartItems.containsKey(item) -> cartItems[item] = cartItems[item]!! + 1
                else -> cartItems[item] = 1
            }
        }

        // Names seen once appear bare; for example, [Tea, Pie, Tea, Tea] gives "(3) Tea, Pie", and
        // an empty list gives an empty string.
        return cartItems.map { "${if (it.value > 1) "(${it.value}) ${it.key}" else it.key}" }
                .joinToString(", ")
    }

    companion object
}
