/*
 * Adapts a mixed list of placed orders and delivery restaurants into a horizontal list, with one
 * view type and layout per DeliveryType. The enum ordinal doubles as the view type, so
 * getItemViewType, getLayoutResId and createViewHolder agree as long as fromOrdinal turns an
 * ordinal back into its entry. Each created item view gets its own injected subcomponent before it
 * is wrapped in a holder. The list is filled through clearItems, addOrders and addRestaurants,
 * with orders kept ahead of restaurants.
 */
package app.events.horizontaldelivery

import android.content.Context
import android.view.View
import app.delivery.DeliveryRestaurantViewHolder
import app.delivery.HorizontalDeliveryRestaurantItemInjector
import app.dailyevents2.DeliveryItem
import app.dailyevents2.DeliveryItem.DeliveryType
import app.dailyevents2.UiDeliveryRestaurant
import app.dailyevents2.UiOrderPlaced
import app.injection.OrderPlacedItemSubcomponent
import app.injection.OrderPlacedViewHolder
import adapter.BaseAdapter
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.delivery_restaurant.HorizontalDeliveryRestaurantItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.order_placed.HorizontalOrderPlacedItemView

class HorizontalDeliveryAdapter(
    context: Context,
    private val orderPlacedItemSubcomponentBuilder: OrderPlacedItemSubcomponent.Builder,
    private val deliveryRestaurantItemSubcomponentBuilder: HorizontalDeliveryRestaurantItemInjector.Builder
) : BaseAdapter<DeliveryItem, BaseViewHolder<out DeliveryItem>>(context) {

    override fun getItemViewType(position: Int): Int = items[position].deliveryType.ordinal

    override fun getLayoutResId(viewType: Int): Int = when (DeliveryType.fromOrdinal(viewType)) {
        DeliveryType.ORDER_PLACED -> R.layout.item_horizontal_order_placed
        DeliveryType.RESTAURANT -> R.layout.item_horizontal_delivery_restaurant
    }

    /**
     * If the inflated view is not the class its type expects, the let yields null and the elvis
     * below throws instead of returning a holder of the wrong kind.
     */
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<out DeliveryItem> {
        return when (DeliveryType.fromOrdinal(viewType)) {
            DeliveryType.ORDER_PLACED -> (view as? HorizontalOrderPlacedItemView)?.let { itemView ->
                itemView.inject(orderPlacedItemSubcomponentBuilder.create(itemView))
                OrderPlacedViewHolder(itemView)
            }

            DeliveryType.RESTAURANT -> (view as? HorizontalDeliveryRestaurantItemView)?.let { itemView ->
                itemView.inject(deliveryRestaurantItemSubcomponentBuilder.create(itemView))
                DeliveryRestaurantViewHolder(itemView)
            }
        } ?: error("unknown view type")
    }

    override fun bindViewHolder(holder: BaseViewHolder<out DeliveryItem>, item: DeliveryItem?, position: Int) {
        // A null item falls to else and throws; an item whose class disagrees with its type tag,
        // or a holder of the other kind, is skipped without binding.
        when (item?.deliveryType) {
            DeliveryType.ORDER_PLACED -> {
                (item as? UiOrderPlaced)?.let {
                    (holder as? OrderPlacedViewHolder)?.bind(it)
                }
            }

            DeliveryType.RESTAURANT -> {
                (item as? UiDeliveryRestaurant)?.let {
                    (holder as? DeliveryRestaurantViewHolder)?.bind(it)
                }
            }

            else -> error("unknown view type")
        }
    }


    fun clearItems() { items.clear() }
    /**
     * Inserts at index 0, so orders sit ahead of restaurants even though the presenter adds them
     * after the restaurants.
     */
    fun addOrders(orders: List<UiOrderPlaced>) { items.addAll(0, orders) }
    fun addRestaurants(restaurants: List<UiDeliveryRestaurant>) { items.addAll(restaurants) }

}
