/*
 * Adapts a HorizontalDeliveryRestaurantItemView to the list's holder type, so binding a holder
 * hands the restaurant data straight to that card view.
 */
package app.delivery

import app.dailyevents2.UiDeliveryRestaurant
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.delivery_restaurant.HorizontalDeliveryRestaurantItemView

class DeliveryRestaurantViewHolder(private val view: HorizontalDeliveryRestaurantItemView) : BaseViewHolder<UiDeliveryRestaurant>(view) {

    override fun bind(data: UiDeliveryRestaurant) {
        // The card view does all the drawing, and the holder only keeps the view reference.
        view.bind(data)
    }
}
