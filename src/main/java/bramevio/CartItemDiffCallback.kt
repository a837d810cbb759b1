/*
 * Tells DiffUtil how two daily-events lists match up, so RecyclerView rebinds only the rows that
 * changed. areItemsTheSame matches positions first by item type and then by that type's id.
 * DiffUtil calls areContentsTheSame, a full equals check, only on pairs that match. Both lists are
 * only read by index here.
 */
package bramevio

import androidx.recyclerview.widget.DiffUtil
import app.dailyevents2.DailyEventItem
import app.dailyevents2.UiCafeRestaurant
import app.dailyevents2.UiCampaign
import app.dailyevents2.UiDeliveryRestaurant
import app.dailyevents2.UiOrderPlaced
import app.dailyevents2.UiPopupRestaurant
import app.extensions.NullSafeUtils

class CartItemDiffCallback(
        private val oldItems: List<DailyEventItem>, private val newItems: List<DailyEventItem>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        if (oldItem.itemType != newItem.itemType) {
            return false
        }

        // This when is an expression over the enum, so it must name every ItemType. Adding a type
        // will not compile until a branch is added here.
        return when (oldItem.itemType) {
            // Any null result from ifBothNotNull becomes false through ?:, so the pair counts as
            // different items.
            DailyEventItem.ItemType.CAMPAIGN_BANNER -> NullSafeUtils.ifBothNotNull(oldItem as? UiCampaign, newItem as? UiCampaign) { oldCampaign, newCampaign ->
                oldCampaign.campaignId == newCampaign.campaignId
            } ?: false
            DailyEventItem.ItemType.ORDER_PLACED -> NullSafeUtils.ifBothNotNull(oldItem as? UiOrderPlaced, newItem as? UiOrderPlaced) { oldOrder, newOrder ->
                oldOrder.orderId == newOrder.orderId
            } ?: false
            DailyEventItem.ItemType.DELIVERY_RESTAURANT -> NullSafeUtils.ifBothNotNull(oldItem as? UiDeliveryRestaurant, newItem as? UiDeliveryRestaurant) { oldRestaurant, newRestaurant ->
                oldRestaurant.restaurantId == newRestaurant.restaurantId
            } ?: false
            DailyEventItem.ItemType.POPUP_RESTAURANT -> NullSafeUtils.ifBothNotNull(oldItem as? UiPopupRestaurant, newItem as? UiPopupRestaurant) { oldRestaurant, newRestaurant ->
                oldRestaurant.restaurantId == newRestaurant.restaurantId
            } ?: false
            DailyEventItem.ItemType.CAFE_RESTAURANT -> NullSafeUtils.ifBothNotNull(oldItem as? UiCafeRestaurant, newItem as? UiCafeRestaurant) { oldRestaurant, newRestaurant ->
                oldRestaurant.id == newRestaurant.id
            } ?: false
            // These types are matched on type alone: any two items of one type count as the same
            // row. Equals in areContentsTheSame then decides whether that row is rebound.
            DailyEventItem.ItemType.EMPTY_EVENTS, DailyEventItem.ItemType.EVENT_SECTION_TITLE, DailyEventItem.ItemType.HORIZONTAL_DELIVERY_CONTAINER -> true
        }
    }
}
