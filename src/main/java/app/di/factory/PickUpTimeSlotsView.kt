/*
 * Display operations the time slot presenter drives: the slot list, outer margins, and a compact
 * or expanded layout.
 */
package app.di.factory

import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import app.ui.layout.Margins

interface PickUpTimeSlotsView {

    fun showTimeSlots(timeSlots: List<PickupTimeSlot>)
    fun setMargins(margins: Margins)
    fun showCompactLayout()
    fun showExpandedLayout()

}
