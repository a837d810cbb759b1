/*
 * Adapter that inflates one fixed row layout for every pickup time slot. Each inflated row is
 * injected through a subcomponent built from that row, then wrapped in a holder that forwards
 * selections to the shared listener.
 */
package app.di.factory

import android.content.Context
import android.view.View
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.pick_up_time_slots_list.PickUpTimeSlotView
import app.ui.list.BaseViewHolder
import pickupslot.PickUpTimeSlotSubcomponent
import pickup.time.di.PickUpTimeSlotViewHolder
import adapter.BaseAdapter

class PickUpTimeSlotAdapter(
    context: Context,
    pickUpTimeListener: PickUpTimeListener,
    pickUpTimeSlotSubcomponent: PickUpTimeSlotSubcomponent.Factory
) : BaseAdapter<PickupTimeSlot, BaseViewHolder<out PickupTimeSlot>>(context) {

    private val listener = pickUpTimeListener
    private val subcomponentFactory = pickUpTimeSlotSubcomponent

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_popup_order_pickup_time_slot
    }

    override fun createHolder(itemView: View, viewType: Int): BaseViewHolder<out PickupTimeSlot> {
        // The inflated root must be a PickUpTimeSlotView; any other view type makes holder
        // creation throw IllegalStateException.
        return (itemView as? PickUpTimeSlotView)?.let { view ->
            view.inject(subcomponentFactory.create(view))
            PickUpTimeSlotViewHolder(view, listener)
        } ?: throw IllegalStateException("unknown view")
    }

    override fun bindHolder(holder: BaseViewHolder<out PickupTimeSlot>, item: PickupTimeSlot?, position: Int) {
        // A null item is skipped, so the holder keeps whatever it last bound.
        item?.let { (holder as PickUpTimeSlotViewHolder).bind(item) }
    }

}
