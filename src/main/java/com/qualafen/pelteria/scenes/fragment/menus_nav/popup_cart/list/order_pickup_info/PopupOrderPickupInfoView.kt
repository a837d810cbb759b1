/*
 * Shows a horizontal, scrolling row of pickup time slots and passes the slot the user taps on to
 * its presenter. The host must call inject before bind, because the adapter and the presenter both
 * come from injection. bind finds the child views, attaches the adapter and hands the data to the
 * presenter, which then drives the view through showTimeSlots, showCompactLayout and
 * showExpandedLayout. This view is also the listener given to the adapter, so a tap on a slot
 * comes back through onTimeSlotSelected to presenter.selectTimeSlot.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.order_pickup_info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tortatec.model.PopupOrderPickupInfo
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.PickupTimeSlot
import dagger.android.AndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import app.di.factory.PickUpTimeListener
import app.di.factory.PickUpTimeSlotAdapter
import app.di.factory.PickUpTimeSlotPresenter
import app.di.factory.PickUpTimeSlotsView
import pickupslot.PickUpTimeSlotSubcomponent
import app.ui.layout.Margins
import app.ui.view.setMargins as setViewMargins

class PopupOrderPickupInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PickUpTimeSlotsView, PickUpTimeListener {

    @Inject
    lateinit var presenter: PickUpTimeSlotPresenter

    @Inject
    lateinit var pickUpTimeSlotSubcomponentBuilder: Provider<PickUpTimeSlotSubcomponent.Factory>

    private lateinit var rvPickUpTimeSlots: RecyclerView
    private lateinit var vSeparator: View

    // Built on first use, once the subcomponent provider has been injected
    private val adapter: PickUpTimeSlotAdapter by lazy {
        // Passing this as the PickUpTimeListener is what routes slot taps back to
        // onTimeSlotSelected.
        PickUpTimeSlotAdapter(
            context,
            this,
            pickUpTimeSlotSubcomponentBuilder.get()
        )
    }

    override fun onTimeSlotSelected(pickUpTimeSlot: PickupTimeSlot) {
        presenter.selectTimeSlot(pickUpTimeSlot)
    }

    /**
     * The compact and expanded layouts differ only in whether the separator is visible.
     */
    override fun showCompactLayout() {
        vSeparator.visibility = View.GONE
    }

    override fun showExpandedLayout() {
        vSeparator.visibility = View.VISIBLE
    }

    override fun showTimeSlots(pickupTimeSlots: List<PickupTimeSlot>) {
        adapter.setItems(pickupTimeSlots)
    }

    fun inject(injector: AndroidInjector<PopupOrderPickupInfoView>) = injector.inject(this)

    fun bind(data: PopupOrderPickupInfo) {
        // Views are looked up here rather than in the constructor, so presenter callbacks that
        // touch vSeparator or the list must not come before bind has run.
        rvPickUpTimeSlots = findViewById(R.id.rvPickUpTimeSlots)
        vSeparator = findViewById(R.id.vSeparator)

        rvPickUpTimeSlots.layoutManager =
            WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvPickUpTimeSlots.adapter = adapter

        // The presenter gets the data last, so any callback it makes finds the list, its layout
        // manager and the adapter already in place.
        presenter.bindData(data)
    }

    /**
     * The extension is imported under another name so that calling it here does not recurse into
     * this override.
     */
    override fun setMargins(margins: Margins) = setViewMargins(margins)
}
