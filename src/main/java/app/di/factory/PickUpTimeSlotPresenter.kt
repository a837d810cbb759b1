/*
 * Presenter contract for the slot list: load one entry's slots, then move the selection.
 */
package app.di.factory

import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import tortatec.model.PopupOrderPickupInfo

interface PickUpTimeSlotPresenter {

    fun bindData(data: PopupOrderPickupInfo)
    fun selectTimeSlot(pickupTimeSlot: PickupTimeSlot)

}
