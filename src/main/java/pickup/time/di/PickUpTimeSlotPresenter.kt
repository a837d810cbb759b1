package pickup.time.di

import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot

/**
 * Presenter of one pick-up time slot view.
 */
interface PickUpTimeSlotPresenter {
    fun bindData(data: PickupTimeSlot)
}
