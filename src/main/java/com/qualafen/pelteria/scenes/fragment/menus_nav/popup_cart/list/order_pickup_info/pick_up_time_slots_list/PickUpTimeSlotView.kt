/*
 * Draws one pickup time slot using two text views, one styled for the selected state and one for
 * the unselected state, and shows exactly one of them. bind looks up both views, lets the
 * presenter turn the slot into a showTime call and makes taps report this slot to the list's
 * listener. inject must run before bind, because bind uses the injected presenter.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info.pick_up_time_slots_list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import dagger.android.AndroidInjector
import javax.inject.Inject
import app.di.factory.PickUpTimeListener
import pickupslot.PickUpTimeSlotViewContract
import pickup.time.di.PickUpTimeSlotPresenter

class PickUpTimeSlotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PickUpTimeSlotViewContract {

    @Inject
    lateinit var presenter: PickUpTimeSlotPresenter

    private lateinit var pickUpTimeSelected: TextView
    private lateinit var pickUpTimeUnSelected: TextView

    override fun showTime(time: String, isSelected: Boolean, isQuickest: Boolean) {
        // A quickest slot has its time placed into the quickest-pickup string resource. Any other
        // slot shows the bare time.
        val timeText = if (isQuickest) {
            resources.getString(R.string.pickup_time_quickest, time)
        } else {
            time
        }

        // Only the text view that becomes visible gets the new text. The hidden one keeps whatever
        // it showed before.
        if (isSelected) {
            pickUpTimeSelected.text = timeText
            pickUpTimeSelected.visibility = View.VISIBLE
            pickUpTimeUnSelected.visibility = View.GONE
        } else {
            pickUpTimeUnSelected.text = timeText
            pickUpTimeSelected.visibility = View.GONE
            pickUpTimeUnSelected.visibility = View.VISIBLE
        }
    }

    fun inject(injector: AndroidInjector<PickUpTimeSlotView>) = injector.inject(this)

    fun bind(data: PickupTimeSlot, pickUpTimeListener: PickUpTimeListener) {
        pickUpTimeSelected = findViewById(R.id.pickUpTimeSelected)
        pickUpTimeUnSelected = findViewById(R.id.pickUpTimeUnSelected)
        // Both views are found before the presenter runs, so its showTime call can set them.
        presenter.bindData(data)

        // Each bind replaces the listener, so a reused view reports the slot it was most recently
        // bound to.
        unselectedClickTarget().setOnClickListener{ pickUpTimeListener.onTimeSlotSelected(data) }
    }

    // Only the unselected slot reacts to taps
    private fun unselectedClickTarget(): View = pickUpTimeUnSelected
}
