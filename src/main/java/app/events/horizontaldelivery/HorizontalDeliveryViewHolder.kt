/*
 * List holder that wraps a HorizontalDeliveryContainerView and forwards each bind to it, so the
 * container view itself renders the UiHorizontalDeliveryContainer it receives.
 */
package app.events.horizontaldelivery

import app.dailyevents2.UiHorizontalDeliveryContainer
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.HorizontalDeliveryContainerView

class HorizontalDeliveryViewHolder(private val view: HorizontalDeliveryContainerView)
    : BaseViewHolder<UiHorizontalDeliveryContainer>(view) {

    override fun bind(data: UiHorizontalDeliveryContainer) {
        view.bind(data)
    }
}
