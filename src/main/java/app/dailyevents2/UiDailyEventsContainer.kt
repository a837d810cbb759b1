/*
 * Holds what one day's events screen shows: a picker title, the built event items and optional
 * empty-state content; every argument has a default, so an empty instance needs none.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType
import android.text.SpannableString

class UiDailyEventsContainer(
    val pickerTitle: SpannableString = SpannableString(""),
    val eventItems: List<DailyEventItem> = emptyList(),
    val emptyEventsContent: UiEmptyDailyEvents? = null,
) {

    /**
     * Recomputed on each read: top-level POPUP_RESTAURANT and DELIVERY_RESTAURANT items count one
     * each, plus RESTAURANT entries inside every horizontal container; one popup item and a
     * container holding 3 RESTAURANT entries and 2 of other types yields 4.
     */
    val restaurantCount: Int
       get() = eventItems.count {
           it.itemType == DailyEventItem.ItemType.POPUP_RESTAURANT ||
                   it.itemType == DailyEventItem.ItemType.DELIVERY_RESTAURANT
       } + eventItems.filterIsInstance<UiHorizontalDeliveryContainer>().sumOf {
           it.deliveryItems.count {
               deliveryItem ->
               deliveryItem.deliveryType == DeliveryItem.DeliveryType.RESTAURANT
           }
       }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiDailyEventsContainer) return false

        if (pickerTitle != other.pickerTitle) return false
        if (eventItems != other.eventItems) return false
        if (emptyEventsContent != other.emptyEventsContent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pickerTitle.hashCode()
        result = 31 * result + eventItems.hashCode()
        result = 31 * result + (emptyEventsContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UiDailyEventsContainer(" +
                "pickerTitle=$pickerTitle, " +
                "eventItems=$eventItems, " +
                "emptyEventsContent=$emptyEventsContent)"
    }
}
