/*
 * List holder for a placed-order entry; binding forwards the data straight to the wrapped
 * OrderPlacedItemView's bind method.
 */
package app.di.provider

import app.dailyevents2.UiOrderPlaced
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.order_placed.OrderPlacedItemView

class OrderPlacedViewHolder(
    private val view: OrderPlacedItemView
) : BaseViewHolder<UiOrderPlaced>(view) {

    fun bindData(data: UiOrderPlaced) {
        view.bind(data)
    }

}
