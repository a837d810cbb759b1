/*
 * Builds the display items for a meal period's orders and delivery restaurants: a title, then the
 * orders followed by the restaurants, either listed flat or wrapped in one horizontal container.
 */
package app.dailyevents2

import org.joda.time.DateTime

class OrdersAndDeliverySection(
    mealPeriod: MealPeriodSection.MealPeriod,
    sectionTitle: String,
    subtitle: String?,
    val deliveryDateTime: DateTime,
    val deliveryRestaurants: MutableList<UiDeliveryRestaurant>,
    val ordersPlaced: MutableList<UiOrderPlaced>,
    val ordersStartDateTime: DateTime?,
    val ordersEndDateTime: DateTime?,
) : MealPeriodSection(mealPeriod, sectionTitle, subtitle) {

    // True when the items are listed one by one instead of inside a horizontal container.
    private fun shouldGroupItems(isMobile: Boolean, count: Int): Boolean {
        // && binds tighter than ||, so the last clause needs both no orders and exactly one
        // restaurant; a non-mobile caller passing count 1 always gets flat items.
        return (!isMobile && count == 1) ||
                deliveryRestaurants.isEmpty() ||
                ordersPlaced.isEmpty() && deliveryRestaurants.size == 1
    }

    /**
     * Orders take positions first and restaurants continue after them, all sharing one count: with
     * 2 orders and 3 restaurants the orders get indexes 0 and 1, the restaurants 2 to 4, and every
     * count is 5.
     */
    fun buildItems(isMobile: Boolean, count: Int): MutableList<DailyEventItem> {
        val dailyEventItems = mutableListOf<DailyEventItem>()
        if (deliveryRestaurants.isNotEmpty() || ordersPlaced.isNotEmpty()) {
            dailyEventItems.add(toTitleItem())
        } else {
            return dailyEventItems
        }

        val positions = ordersPlaced.size + deliveryRestaurants.size
        ordersPlaced.forEachIndexed { index, uiOrderPlaced ->
            uiOrderPlaced.setIndex(index)
            uiOrderPlaced.setCount(positions)
        }
        deliveryRestaurants.forEachIndexed { index, uiDeliveryRestaurant ->
            uiDeliveryRestaurant.setIndex(index + ordersPlaced.size)
            uiDeliveryRestaurant.setCount(positions)
        }
        if (shouldGroupItems(isMobile, count)) {
            dailyEventItems.addAll(ordersPlaced)
            dailyEventItems.addAll(deliveryRestaurants)
        } else {
            val deliveryItems = mutableListOf<DeliveryItem>()
            deliveryItems.addAll(ordersPlaced)
            deliveryItems.addAll(deliveryRestaurants)
            dailyEventItems.add(UiHorizontalDeliveryContainer(deliveryItems))
        }
        return dailyEventItems
    }
}
