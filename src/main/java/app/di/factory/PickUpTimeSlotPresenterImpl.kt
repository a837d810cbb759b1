/*
 * Keeps a copy of the slot list and marks one slot selected, then pushes the list to the view and
 * the chosen time to the parent presenter. bindData must run before selectTimeSlot, because
 * selection only searches the slots stored by the last bind.
 */
package app.di.factory

import android.content.res.Resources
import app.di.tortatec.TortaTecView
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import tortatec.model.PopupOrderPickupInfo
import app.ui.layout.Margins

class PickUpTimeSlotPresenterImpl(
    private val view: PickUpTimeSlotsView,
    private val resources: Resources,
    private val parentPresenter: TortaTecView
) : PickUpTimeSlotPresenter {

    private val timeSlots = ArrayList<PickupTimeSlot>()

    private val zeroMargins by lazy { Margins(0, 0, 0, 0) }
    private val largeMargins by lazy { Margins(0, 0, 0, resources.getDimensionPx(R.dimen.spacing_large)) }

    override fun bindData(data: PopupOrderPickupInfo) {
        timeSlots.clear()
        timeSlots.addAll(data.pickupTimeSlots)
        timeSlots.forEach { it.selected = false }
        // The first slot starts out selected and is flagged as the quickest one
        data.pickupTimeSlots[0].selected = true
        data.pickupTimeSlots[0].quickest = true
        // Indexing slot 0 throws on an empty list; otherwise the parent learns the default time
        // without any tap.
        parentPresenter.onPickupTimeSelected(data.pickupTimeSlots[0].time)

        view.showTimeSlots(data.pickupTimeSlots)

        // The last entry gets large bottom spacing and the compact layout; any other entry gets
        // zero margins and the expanded layout.
        if (data.isLastItem) {
            view.setMargins(largeMargins)
            view.showCompactLayout()
        }
        if (!data.isLastItem) {
            view.setMargins(zeroMargins)
            view.showExpandedLayout()
        }
    }

    override fun selectTimeSlot(pickupTimeSlot: PickupTimeSlot) {
        timeSlots.forEach { it.selected = false }

        // Slots are matched by time, so with duplicate times only the first is marked. An unknown
        // time leaves none selected, yet the parent is still notified of it.
        timeSlots.firstOrNull { it.time == pickupTimeSlot.time }?.selected = true

        view.showTimeSlots(timeSlots.toList())
        parentPresenter.onPickupTimeSelected(pickupTimeSlot.time)
    }

}
