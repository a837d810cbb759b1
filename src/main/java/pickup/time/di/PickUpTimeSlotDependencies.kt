package pickup.time.di

import app.datetime2.DateFormatter
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import javax.inject.Inject
import org.joda.time.DateTime
import pickupslot.PickUpTimeSlotViewContract

/**
 * The slot presenter PickUpSlotModule binds: shows the slot's time, as the checkout writes times,
 * with its selected and quickest flags.
 */
class PickUpTimeSlotDependencies @Inject constructor(
    private val view: PickUpTimeSlotViewContract,
    private val dateTimeFormatManager: DateFormatter
) : PickUpTimeSlotPresenter {

    override fun bindData(data: PickupTimeSlot) {
        view.showTime(dateTimeFormatManager.formatTime(DateTime(data.time)), data.selected, data.quickest)
    }
}
