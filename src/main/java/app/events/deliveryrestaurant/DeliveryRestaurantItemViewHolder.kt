/*
 * Adapts DeliveryRestaurantItemView to the list's BaseViewHolder. Binding a UiDeliveryRestaurant
 * passes it unchanged to the view's bindData, which owns the rendering.
 */
package app.events.deliveryrestaurant

import app.dailyevents2.UiDeliveryRestaurant
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.delivery_restaurant.DeliveryRestaurantItemView

class DeliveryRestaurantItemViewHolder(private val view: DeliveryRestaurantItemView) :
    BaseViewHolder<UiDeliveryRestaurant>(view) {
    override fun bind(data: UiDeliveryRestaurant) {
        view.bindData(data)
    }
}
