/*
 * Callback a pickup time slot row uses to report the slot that was chosen.
 */
package app.di.factory

import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot

interface PickUpTimeListener {
    fun onTimeSlotSelected(timeSlot: PickupTimeSlot)
}
