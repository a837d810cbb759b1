package app.injection

import app.dailyevents2.UiOrderPlaced
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.order_placed.HorizontalOrderPlacedItemView

/**
 * Binding is delegated entirely to the card view, once per bind call.
 */
class OrderPlacedViewHolder(private val view: HorizontalOrderPlacedItemView) : BaseViewHolder<UiOrderPlaced>(view) {

    override fun bind(data: UiOrderPlaced) {
        view.bind(data)
    }
}
