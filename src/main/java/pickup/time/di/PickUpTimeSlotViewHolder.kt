package pickup.time.di

import app.di.factory.PickUpTimeListener
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.pick_up_time_slots_list.PickUpTimeSlotView

/**
 * Binds a slot to its view, which reports taps to the listener.
 */
class PickUpTimeSlotViewHolder(
    private val view: PickUpTimeSlotView,
    private val listener: PickUpTimeListener
) : BaseViewHolder<PickupTimeSlot>(view) {

    override fun bind(data: PickupTimeSlot) {
        view.bind(data, listener)
    }
}
