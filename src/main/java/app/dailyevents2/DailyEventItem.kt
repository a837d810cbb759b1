/*
 * Sets the contract for daily events list items: each item reports one ItemType.
 */
package app.dailyevents2

interface DailyEventItem {

    enum class ItemType {
        CAMPAIGN_BANNER,
        EVENT_SECTION_TITLE,
        ORDER_PLACED,
        HORIZONTAL_DELIVERY_CONTAINER,
        DELIVERY_RESTAURANT,
        POPUP_RESTAURANT,
        CAFE_RESTAURANT,
        EMPTY_EVENTS;

        companion object {
            /**
             * Looks up a constant by ordinal; any index outside 0..7 throws.
             */
            fun fromValue(index: Int) = values()[index]
        }
    }

    val itemType: ItemType
}
