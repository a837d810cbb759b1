package pickup.time.di

import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import javax.inject.Inject
import pickupslot.PickUpTimeSlotViewContract

/**
 * The slot presenter PickUpSlotModule binds: shows the slot's time with its selected and quickest
 * flags.
 */
class PickUpTimeSlotDependencies @Inject constructor(
    private val view: PickUpTimeSlotViewContract
) : PickUpTimeSlotPresenter {

    override fun bindData(data: PickupTimeSlot) {
        view.showTime(data.time, data.selected, data.quickest)
    }
}
